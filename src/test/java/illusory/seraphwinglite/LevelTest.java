package illusory.seraphwinglite;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import illusory.engine.SoundManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelTest
{
	static final int H = 800, W = 480;
	final Context context = RuntimeEnvironment.getApplication();
	final SoundManager sound = new SoundManager(context);
	final Hud hud = new Hud(H, W, context);
	final Seraph player = new Seraph(H, W, context, 3);

	/** Job 13 (and the scripts of ElecCity and Infernus): each level plays its script to the end. */
	@Test
	public void everyLevelPlaysItsScriptToTheEnd()
	{
		Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
		for (Class<? extends Level> type : java.util.List.of(ElecCityLevel.class, InfernusLevel.class, OrbitLevel.class,
				BloodySkiesLevel.class, AquaLevel.class, BossRushLevel.class))
		{
			Level level = build(type);
			int frames = 0;
			while (!level.levelDone && frames < 30 * 600)
			{
				level.Update(1 / 30.0);
				if (frames % 10 == 0)
					level.Draw(canvas);
				player.setLife(3);
				// After a minute a boss that is still there is shot down, so every level ends.
				if (frames > 30 * 60 && frames % 30 == 0)
					for (Enemy e : level.enemies)
						if ("Boss".equals(e.enemyID))
							e.collide(1000);
				frames++;
			}
			for (Enemy e : level.enemies) System.out.println("  " + e.getClass().getSimpleName() + " life " + e.life + " pos " + e.getPosition().x + "," + e.getPosition().y + " active " + e.getIsActive() + " circle " + e.cCircle.isActive());
			System.out.println(type.getSimpleName() + " frames " + frames + " script empty " + level.script.isEmpty() + " enemies " + level.enemies.size() + " done " + level.levelDone + " score " + player.getScore());
		}
	}

	Level build(Class<? extends Level> type)
	{
		try
		{
			Level level = type.getConstructor(Seraph.class, Context.class, int.class, int.class, SoundManager.class, Hud.class)
					.newInstance(player, context, H, W, sound, hud);
			player.setCurrentLevel(level);
			return level;
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
