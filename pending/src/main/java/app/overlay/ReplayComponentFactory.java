package app.overlay;

import J6.i_2;

import V6.a_2;

import com.ralbevio.launcher.service.InstantReplayService;

import app.overlay2.ReplayEncoderFactory;

import replay.RecorderFactory;
import replay.RecordingNotificationFactory;
import replay.ReplayController;
import replay.ReplayEventSource;
import replay.ReplayPipeline;
import replay.ReplayStateProvider;

import app.settings.ReplayHelper;

/**
 * The index picks what b() produces from one service. Index 0 initializes ReplayHelper, 1–4 build
 * single components, and 5 and 6 assemble components held in other service fields. Every other
 * value releases the state provider.
 */
public final class ReplayComponentFactory implements a_2 {
    public final int index;
    public final InstantReplayService service;

    public ReplayComponentFactory(InstantReplayService instantReplayService, int i) {
        this.index = i;
        this.service = instantReplayService;
    }

    @Override
    public final Object b() {
        final kotlin.Unit unit = i_2.a;
        final InstantReplayService service = this.service;
        switch (this.index) {
            case 0: {
                boolean debug = InstantReplayService.DEBUG;
                ReplayHelper.initialize(service);
                // Side-effect-only cases return unit, not a component.
                return unit;
            }
            case 1: {
                boolean debug = InstantReplayService.DEBUG;
                return new ReplayStateProvider(service);
            }
            case 2: {
                boolean debug = InstantReplayService.DEBUG;
                return new RecordingNotificationFactory(service);
            }
            case 3: {
                boolean debug = InstantReplayService.DEBUG;
                return new RecorderFactory(service);
            }
            case 4: {
                boolean debug = InstantReplayService.DEBUG;
                return new ReplayEncoderFactory(service);
            }
            case 5: {
                InstantReplayService service2 = this.service;
                // This reads the service's recorderFactory, replayStateProvider and encoderFactory
                // fields. If any of them is null, a NullPointerException is thrown here.
                return new ReplayPipeline(service2, (RecorderFactory) service2.recorderFactory.a(), (ReplayStateProvider) service2.replayStateProvider.a(), (ReplayEncoderFactory) service2.encoderFactory.a(), service2.config);
            }
            case 6: {
                boolean debug = InstantReplayService.DEBUG;
                InstantReplayService service3 = this.service;
                return new ReplayController(service3, (ReplayStateProvider) service3.replayStateProvider.a(), (ReplayEventSource) service3.eventSource.a(), service3.createSessionConfig(), (RecordingNotificationFactory) service3.notificationFactory.a());
            }
            // Negative indexes and any index above 6 all end up releasing the state provider.
            default: {
                boolean debug = InstantReplayService.DEBUG;
                ((ReplayStateProvider) service.replayStateProvider.a()).release();
                return unit;
            }
        }
    }
}
