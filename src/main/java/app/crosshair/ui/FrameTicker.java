package app.crosshair.ui;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import app.anim.FrameClock;
import androidx.collection.SimpleArrayMap;
import app.dynamicanimation.AnimationHandler;
import app.dynamicanimation.MassState;
import app.dynamicanimation.SpringAnimation;
import app.dynamicanimation.SpringForce;
import app.settings.SettingsManager;

public final class FrameTicker implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameTicker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                ((OverlayController) this.target).frameCount++;
                Choreographer.getInstance().postFrameCallback(this);
                return;
            default:
                FrameClock frameClock = (FrameClock) ((SettingsManager) this.target).primary;
                frameClock.getClass();
                long frameTime = SystemClock.uptimeMillis();
                AnimationHandler animationHandler = (AnimationHandler) frameClock.target;
                animationHandler.getClass();
                long currentTime = SystemClock.uptimeMillis();
                int i = 0;
                while (true) {
                    ArrayList arrayList = animationHandler.mAnimationCallbacks;
                    if (i >= arrayList.size()) {
                        if (animationHandler.mListDirty) {
                            for (int size = arrayList.size() - 1; size >= 0; size--) {
                                if (arrayList.get(size) == null) {
                                    arrayList.remove(size);
                                }
                            }
                            animationHandler.mListDirty = false;
                        }
                        if (arrayList.size() > 0) {
                            if (animationHandler.mProvider == null) {
                                animationHandler.mProvider = new SettingsManager(animationHandler.mCallbackDispatcher, '\u0000');
                            }
                            SettingsManager settingsManager = animationHandler.mProvider;
                            FrameTicker frameTicker = (FrameTicker) settingsManager.tertiary;
                            ((Choreographer) settingsManager.secondary).postFrameCallback(frameTicker);
                            return;
                        }
                        return;
                    }
                    SpringAnimation animation = (SpringAnimation) arrayList.get(i);
                    // left when the callback's delayed start time has not passed yet
                    notDue:
                    {
                        if (animation != null) {
                            SimpleArrayMap startTimes = animationHandler.mDelayedCallbackStartTime;
                            Long startTime = (Long) startTimes.get(animation);
                            if (startTime != null) {
                                if (startTime >= currentTime) {
                                    break notDue;
                                }
                                startTimes.remove(animation);
                            }
                            long lastFrameTime = animation.mLastFrameTime;
                            if (lastFrameTime == 0L) {
                                animation.mLastFrameTime = frameTime;
                                animation.setPropertyValue(animation.mValue);
                            } else {
                                long deltaT = frameTime - lastFrameTime;
                                animation.mLastFrameTime = frameTime;
                                boolean finished;
                                if (animation.mEndRequested) {
                                    float pendingPosition = animation.mPendingPosition;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.mSpring.mFinalPosition = pendingPosition;
                                        animation.mPendingPosition = Float.MAX_VALUE;
                                    }
                                    animation.mValue = (float) animation.mSpring.mFinalPosition;
                                    animation.mVelocity = 0.0f;
                                    animation.mEndRequested = false;
                                    finished = true;
                                } else {
                                    if (animation.mPendingPosition != Float.MAX_VALUE) {
                                        SpringForce spring = animation.mSpring;
                                        double finalPosition = spring.mFinalPosition;
                                        double value = animation.mValue;
                                        double velocity = animation.mVelocity;
                                        long halfElapsed = deltaT / 2L;
                                        MassState state = spring.updateValues(value, velocity, halfElapsed);
                                        SpringForce spring1 = animation.mSpring;
                                        spring1.mFinalPosition = animation.mPendingPosition;
                                        animation.mPendingPosition = Float.MAX_VALUE;
                                        MassState state1 = spring1.updateValues(state.mValue, state.mVelocity, halfElapsed);
                                        animation.mValue = state1.mValue;
                                        animation.mVelocity = state1.mVelocity;
                                    } else {
                                        MassState state = animation.mSpring.updateValues(animation.mValue, animation.mVelocity, deltaT);
                                        animation.mValue = state.mValue;
                                        animation.mVelocity = state.mVelocity;
                                    }
                                    float value = animation.mValue = Math.min(animation.mValue = Math.max(animation.mValue, -Float.MAX_VALUE),
                                            Float.MAX_VALUE);
                                    float velocity = animation.mVelocity;
                                    SpringForce spring = animation.mSpring;
                                    spring.getClass();
                                    if (!(Math.abs(velocity) < spring.mVelocityThreshold) || !(Math.abs(value - (float) spring.mFinalPosition) < spring.mValueThreshold)) {
                                        finished = false;
                                    } else {
                                        animation.mValue = (float) animation.mSpring.mFinalPosition;
                                        animation.mVelocity = 0.0f;
                                        finished = true;
                                    }
                                }
                                animation.setPropertyValue(animation.mValue = Math.max(animation.mValue = Math.min(animation.mValue, Float.MAX_VALUE), -Float.MAX_VALUE));
                                if (finished) {
                                    animation.mRunning = false;
                                    ThreadLocal handlers = AnimationHandler.sAnimatorHandler;
                                    if (handlers.get() == null) {
                                        handlers.set(new AnimationHandler());
                                    }
                                    AnimationHandler handler = (AnimationHandler) handlers.get();
                                    handler.mDelayedCallbackStartTime.remove(animation);
                                    ArrayList callbacks = handler.mAnimationCallbacks;
                                    int indexOf = callbacks.indexOf(animation);
                                    if (indexOf >= 0) {
                                        callbacks.set(indexOf, null);
                                        handler.mListDirty = true;
                                    }
                                    animation.mLastFrameTime = 0L;
                                    animation.mStartValueIsSet = false;
                                    int i2 = 0;
                                    while (true) {
                                        ArrayList endListeners = animation.mEndListeners;
                                        if (i2 < endListeners.size()) {
                                            if (endListeners.get(i2) != null) {
                                                endListeners.get(i2).getClass();
                                                throw new ClassCastException();
                                            }
                                            i2++;
                                            continue;
                                        }
                                        for (int i4 = endListeners.size() - 1; i4 >= 0; i4--) {
                                            if (endListeners.get(i4) == null) {
                                                endListeners.remove(i4);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    i++;
                }
        }
    }
}
