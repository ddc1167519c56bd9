package illusory.engine;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

// Loads and plays sound effects and music through a SoundPool.
public class SoundManager implements Serializable
{
	private static final int STREAM_NUMBER = 32;
	private static final long serialVersionUID = 1L;


	
	private Context context;
	private boolean enabled = true;

	public boolean soundOn = true;
	
	private SoundPool soundPool;
	/**
	 * Maps resource ID to the sound ID returned by SoundPool.load.
	 */
	private HashMap<Integer, Integer> soundMap;
	/**
	 * Maps resource ID to the stream IDs that SoundPool.play returned for it, which stop and
	 * setVolume take.
	 */
	private HashMap<Integer, ArrayList<Integer>> streamMap;

	public SoundManager(Context inContext)
	{
		// Up to 32 simultaneous streams on the music stream.
		soundPool = new SoundPool(STREAM_NUMBER, AudioManager.STREAM_MUSIC, 100);
		soundMap = new HashMap<Integer, Integer>();
		streamMap = new HashMap<Integer, ArrayList<Integer>>();
		context = inContext;
	}

	// reInit just calls init
	public void reInit()
	{
		init();
	}

	// Initializes sound pool
	public void init()
	{
		// When disabled, the existing pool is left as it is.
		if (enabled == true)
		{
			release();
			soundPool = new SoundPool(STREAM_NUMBER, AudioManager.STREAM_MUSIC, 100);
		}
	}

	// Releases the sound pool
	public void release()
	{
		if (soundPool != null)
		{
			soundPool.release();
			soundPool = null;
			// Sound and stream IDs belong to the released pool, so every sound loads again into the
			// next one.
			soundMap.clear();
			streamMap.clear();
		}
	}

	// Plays a sound according to given int
	public int playSound(int sound, int loop)
	{
		int streamID = 0;
		// Returns 0 when sound is off, the pool is released, or the resource was never loaded.
		if ((soundOn == true) && (soundPool != null))
		{	
			AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC );
			Integer in = soundMap.get(sound);
			if (in != null)
			{
				// loop follows SoundPool: 0 plays once, -1 loops forever.
				streamID = soundPool.play(soundMap.get(sound), streamVolume,
						streamVolume, 1, loop, 1f);
				if (!streamMap.containsKey(sound))
				{
					streamMap.put(sound, new ArrayList<Integer>());
				}
				streamMap.get(sound).add(streamID);
			}
		}
		return streamID;
	}

	public void setEnabled(boolean isEnabled)
	{
		enabled = isEnabled;
	}

	// Loads a sound into memory
	public int loadSound(int resID)
	{
		// Returns 1 for a resource already loaded, not its stored sound ID.
		int returnValue = 1;

		if (soundMap.containsKey(resID) == true)
		{
			// Sound already loaded. Do nothing.
		}
		else
		{
			// Loading again after the resource is mapped is skipped, so each resource is loaded
			// once.
			returnValue = soundPool.load(context, resID, 1);
			soundMap.put(resID, returnValue);
		}
		return returnValue;
	}

	// Unloads a sound from memory
	public int unloadSound(int resID)
	{
		// Returns 1 if the resource was mapped and unloaded, 0 otherwise.
		int returnValue = 0;
		Integer soundId = soundMap.remove(resID);
		streamMap.remove(resID);

		if (soundId != null)
		{
			soundPool.unload(soundId.intValue());
			returnValue = 1;
		}
		return returnValue;
	}

	// Sets the volume of each stream playing a sound in memory
	public void setVolume(int resID, float volume)
	{
		ArrayList<Integer> streamIDs = streamMap.get(resID);

		if (streamIDs != null)
		{
			for (Integer streamID : streamIDs)
				soundPool.setVolume(streamID.intValue(), volume, volume);
		}	
	}
	
	// Stops each stream of a sound from playing.
	public void stopSound(int resID)
	{
		ArrayList<Integer> streamIDs = streamMap.remove(resID);

		if (streamIDs != null)
		{
			for (Integer streamID : streamIDs)
				soundPool.stop(streamID.intValue());
		}
	}

}
