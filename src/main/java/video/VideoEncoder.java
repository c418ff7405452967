/*
 * Feeds NV21 frames through a MediaCodec H.264 encoder into a MediaMuxer MP4 file. All codec and
 * muxer work runs on one single-thread executor, so the encode calls and the final finish run one
 * at a time, in submission order; the caller's thread only clones frames and sets stopped. The
 * codec and the file open on the first frame, whose size fixes the video size, and the muxer
 * starts only once the encoder reports its output format.
 */
package video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.FaceSdk;

/**
 * Encodes the camera frames (NV21) of one session into an H.264 MP4 file on a worker thread.
 * startEncoding names the listener, addFrame feeds frames, stop finishes the file and tells the
 * listener on the main thread (code 0 and the file's path). A session that wrote no frame, or
 * failed, tells the listener nothing.
 */
public final class VideoEncoder {
    private static final int FRAME_RATE = 15;
    private static final long TIMEOUT_US = 10000;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final File outputDir;
    private Listener listener;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private File outputFile;
    /**
     * Stays -1 until the muxer has a track; finish uses it to tell whether the muxer was started.
     */
    private int track = -1;
    private long startNanos;
    /**
     * Set after any encoding error; every later frame returns at once, and finish writes no file.
     */
    private boolean failed;
    private boolean stopped;

    /**
     * Receives the encoded file.
     */
    public interface Listener {
        void onEncodingFinished(int code, String outputFile);
    }

    /**
     * The file goes into outputDir. queueing is the screen's upload mode; the encoder works the
     * same either way.
     */
    public VideoEncoder(Context context, boolean queueing, String outputDir) {
        this.outputDir = new File(outputDir);
    }

    public void startEncoding(Listener listener) {
        this.listener = listener;
    }

    /**
     * Queues one frame; frames after stop are dropped.
     */
    public void addFrame(byte[] nv21, int width, int height) {
        if (stopped) {
            return;
        }
        // The clone is needed because the task runs later while the caller may reuse its buffer,
        // and encode swaps the chroma bytes in place.
        final byte[] frame = nv21.clone();
        worker.execute(() -> encode(frame, width, height));
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        worker.execute(this::finish);
        // shutdown still lets the queued frames and finish run but accepts no new tasks, which is
        // why addFrame checks stopped first.
        worker.shutdown();
    }

    private void encode(byte[] nv21, int width, int height) {
        if (failed) {
            return;
        }
        try {
            if (codec == null) {
                open(width, height);
            }
            if (nv21.length < width * height * 3 / 2) {
                return;
            }
            // The encoder takes NV12: the chroma pairs are V,U in NV21 and U,V in NV12.
            for (int i = width * height; i + 1 < width * height * 3 / 2; i += 2) {
                // For a 4x2 frame, the chroma pairs sit at bytes 8,9 and 10,11, and each pair is
                // swapped in place.
                byte v = nv21[i];
                nv21[i] = nv21[i + 1];
                nv21[i + 1] = v;
            }
            // If no input buffer frees up within the timeout, the frame is dropped and only the
            // draining runs.
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                // Capped at the buffer's room, so a buffer smaller than the frame gets a truncated
                // frame instead of an overflow.
                int size = Math.min(input.remaining(), width * height * 3 / 2);
                input.put(nv21, 0, size);
                // The presentation time is in microseconds since open; for example, a frame 200 ms
                // later is stamped 200000.
                codec.queueInputBuffer(index, 0, size, (System.nanoTime() - startNanos) / 1000, 0);
            }
            drain(false);
        } catch (Exception e) {
            FaceSdk.getInstance().logger.error(e);
            failed = true;
        }
    }

    private void open(int width, int height) throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Semi-planar YUV420 expects U before V, which is why encode swaps the chroma pairs of
        // NV21.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 2000000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        outputDir.mkdirs();
        outputFile = new File(outputDir, "video_" + System.currentTimeMillis() + ".mp4");
        // The muxer is created here but not started; startMuxer starts it once the track format is
        // known.
        muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        startNanos = System.nanoTime();
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // While flushing, an empty output keeps the loop polling until the end-of-stream
                // buffer arrives.
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                startMuxer(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                // Codec config buffers are not written as samples, because the muxer takes that
                // data from the output format.
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!config && info.size > 0) {
                    // Starts the muxer here as well, in case no format-changed signal came before
                    // the first sample.
                    startMuxer(codec.getOutputFormat());
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    muxer.writeSampleData(track, output, info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void startMuxer(MediaFormat format) {
        // addTrack must come before start, and each may run only once; the guard turns later calls
        // into no-ops.
        if (track < 0) {
            track = muxer.addTrack(format);
            muxer.start();
        }
    }

    private void finish() {
        String path = null;
        try {
            if (codec != null && !failed) {
                // An empty input buffer flagged end-of-stream asks the encoder to flush what is
                // left; if none frees up in time, the flush is skipped.
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    codec.queueInputBuffer(index, 0, 0, (System.nanoTime() - startNanos) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    drain(true);
                }
                // muxer.stop and the path both need a started muxer, so a session that never
                // produced output gets no path.
                if (track >= 0) {
                    muxer.stop();
                    path = outputFile.getPath();
                }
            }
        } catch (Exception e) {
            FaceSdk.getInstance().logger.error(e);
        } finally {
            if (codec != null) {
                codec.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
        final String result = path;
        if (listener != null && result != null) {
            // The code is the literal 0; a failed or empty session reaches this point with a null
            // path and posts nothing.
            mainHandler.post(() -> listener.onEncodingFinished(0, result));
        }
    }
}
