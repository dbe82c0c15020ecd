/*
 * Streams audio made by native code through a 16-bit stereo AudioTrack. When the native engine
 * reports itself enabled, the constructor sizes one block from the platform minimum buffer and
 * creates the track. If the track initialized, it starts a thread that loops: native code fills
 * the block, then the block is written out. stop() interrupts that thread, which then stops and
 * releases the track.
 */
package belnovia.elve;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioHost {
	private final AudioTrack audioTrack;
	private final int blockSize;
	private final short[] block;
	private Thread processThread = null;

	protected void stop() {
		if (processThread != null)
			processThread.interrupt();

	}

	public boolean isenabled() {
		return (processThread != null);
	}

	public AudioHost() {
		if (!enable()) {
			audioTrack = null;
			blockSize = 0;
			block = null;
		} else {

			int minSize = AudioTrack.getMinBufferSize(getSampleRate(),
					AudioFormat.CHANNEL_CONFIGURATION_STEREO,
					AudioFormat.ENCODING_PCM_16BIT);
			blockSize = minSize;
			// The minimum size is in bytes, and each sample takes two, so 4096 bytes gives a block
			// of 2048 shorts.
			block = new short[blockSize >> 1];

			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					getSampleRate(), AudioFormat.CHANNEL_CONFIGURATION_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, blockSize,
					AudioTrack.MODE_STREAM);

			/* Start playing the track */
			if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
				processThread = new Thread() {
					public void run() {
						/* Set the thread priority */
						android.os.Process
								.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

						/* Push it off */
						audioTrack.play();
						// The interrupt is seen only between writes, so a pending blocking write
						// completes before the track is stopped.
						while (!Thread.interrupted()) {
							fillblockis(block, blockSize >> 1);
							audioTrack.write(block, 0, blockSize >> 1);
						}
						audioTrack.stop();
						audioTrack.release();

					}
				};

				processThread.start();
			}
		}
	}

	/* Enable the audio engine */
	private static native boolean enable();

	/* Fill the block of audio buffer */
	private static native void fillblockis(short[] block, int size);

	/* Retrieving the metadata of the buffer */
	private static native int getChannels();

	private static native int getSampleSize();

	private static native int getBlockSize();

	private static native int getSampleRate();

}
