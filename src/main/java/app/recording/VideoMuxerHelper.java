/*
 * Reads the track formats of a recorded chunk and copies its samples into a MediaMuxer, shifted by
 * a time offset, so that SaveReplayCoroutine can join chunks into one replay.
 */
package app.recording;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Holds no state between calls: each method opens its own MediaExtractor and releases it in
 * finally, even when reading fails.
 */
public final class VideoMuxerHelper {

    /** Pair(video format, audio format or null), or null when the chunk has no readable video. */
    public final kotlin.Pair readTrackFormats(File file) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            MediaFormat video = null;
            MediaFormat audio = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only the first video track and the first audio track are taken, and later tracks
                // of the same kind are ignored.
                if (video == null && mime.startsWith("video/")) {
                    video = format;
                } else if (audio == null && mime.startsWith("audio/")) {
                    audio = format;
                }
            }
            return video == null ? null : new kotlin.Pair(video, audio);
        } catch (Exception e) {
            // A missing, unreadable or malformed chunk (including a track without a mime string)
            // gives null, which the caller treats as a chunk with no video.
            return null;
        } finally {
            extractor.release();
        }
    }

    /** Copies the chunk's video track, and its audio track unless audioTrack is -1. */
    public final ChunkCopyResult copyChunk(File file, MediaMuxer muxer, int videoTrack, int audioTrack, long offsetUs) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            long duration = 0;
            boolean videoCopied = false;
            // With audioTrack -1, audio counts as already handled, so the chunk's audio is skipped
            // rather than written to a track the muxer never added.
            boolean audioCopied = audioTrack == -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (!videoCopied && mime.startsWith("video/")) {
                    videoCopied = true;
                    // The result is the longest copied track. Video of 29,980,000 and audio of
                    // 30,010,000 give 30,010,000, which the caller adds to the next chunk's
                    // offset.
                    duration = Math.max(duration, copyTrack(extractor, i, muxer, videoTrack, offsetUs));
                } else if (!audioCopied && mime.startsWith("audio/")) {
                    audioCopied = true;
                    duration = Math.max(duration, copyTrack(extractor, i, muxer, audioTrack, offsetUs));
                }
            }
            // Success depends only on finding a video track. A chunk without audio still succeeds,
            // but a chunk without video fails the merge.
            return new ChunkCopyResult(duration, videoCopied);
        } catch (Exception e) {
            return new ChunkCopyResult(0L, false);
        } finally {
            extractor.release();
        }
    }

    /** One track at a time; returns the track's duration in microseconds. */
    private static long copyTrack(MediaExtractor extractor, int track, MediaMuxer muxer, int muxerTrack, long offsetUs) {
        MediaFormat format = extractor.getTrackFormat(track);
        // Selecting a single track makes readSampleData return only that track's samples, and the
        // seek rewinds after an earlier track was read and unselected.
        extractor.selectTrack(track);
        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            // A negative size marks the end of the selected track.
            if (size < 0) {
                break;
            }
            long time = extractor.getSampleTime();
            // Only the sync flag is kept. A sample at 1,000,000 with offset 30,000,000 is written
            // at 31,000,000.
            info.set(0, size, time + offsetUs, extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC);
            muxer.writeSampleData(muxerTrack, buffer, info);
            last = Math.max(last, time);
            extractor.advance();
        }
        extractor.unselectTrack(track);
        // The last sample's start omits its own length, so the declared duration wins when larger:
        // last sample 29,966,000 and declared 30,000,000 give 30,000,000.
        return format.containsKey(MediaFormat.KEY_DURATION) ? Math.max(last, format.getLong(MediaFormat.KEY_DURATION)) : last;
    }
}
