/*
 * Acts as a per-index provider for InstantReplayService. Most branches construct a fresh component
 * from the service alone. Cases 5 and 6 first resolve other service holders through getValue, so
 * those must be resolvable when invoke runs.
 */
package app.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.ralbevio.launcher.service.InstantReplayService;

import app.overlay2.ChunkPathFactory;

import app.recording.RecorderFactory;
import app.recording.RecordingNotificationFactory;
import app.recording.ReplayController;
import app.recording.VideoMuxerHelper;
import app.recording.ReplayPipeline;
import app.recording.ChunkManager;

import app.settings.ReplayHelper;

/**
 * The index picks what invoke() produces from one service. Index 0 stops recording through ReplayHelper
 * (the capture projection has ended), 1–4 build single components, and 5 and 6 assemble components
 * held in other service fields. Every other value releases the state provider's stale chunks.
 */
public final class ReplayComponentFactory implements Function0 {
    public final int index;
    public final InstantReplayService service;

    public ReplayComponentFactory(InstantReplayService instantReplayService, int index) {
        this.index = index;
        this.service = instantReplayService;
    }

    @Override
    public final Object invoke() {
        // Action branches return Unit and builder branches return the new object, so callers must
        // know which index they hold.
        final kotlin.Unit unit = Unit.INSTANCE;
        final InstantReplayService service = this.service;
        switch (this.index) {
            case 0: {
                ReplayHelper.stopRecording(service);
                return unit;
            }
            case 1: {
                // Nothing is cached here; each invoke builds a new instance.
                return new ChunkManager(service);
            }
            case 2: {
                return new RecordingNotificationFactory(service);
            }
            case 3: {
                return new RecorderFactory(service);
            }
            case 4: {
                return new ChunkPathFactory(service);
            }
            case 5: {
                // Arguments are evaluated left to right, so recorderFactory resolves before
                // replayStateProvider and encoderFactory. serviceScope is read directly.
                return new ReplayPipeline(service, service.recorderFactory.getValue(), service.replayStateProvider.getValue(), service.encoderFactory.getValue(), service.serviceScope);
            }
            case 6: {
                // screenRecorder() is a method call, unlike the holder reads around it.
                return new ReplayController(service, service.replayStateProvider.getValue(), service.eventSource.getValue(), service.screenRecorder(), service.notificationFactoryLazy.getValue());
            }
            default: {
                service.replayStateProvider.getValue().deleteStaleChunks();
                return unit;
            }
        }
    }
}
