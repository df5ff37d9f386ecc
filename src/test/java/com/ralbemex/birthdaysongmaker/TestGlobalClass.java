package com.ralbemex.birthdaysongmaker;

import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part that Robolectric leaves out: it creates lifecycle-process's provider before
 * GlobalClass.onCreate, as Android does from the manifest, and ends the process's observers when
 * a test ends, since Robolectric keeps ProcessLifecycleOwner from one test to the next.
 */
public class TestGlobalClass extends GlobalClass {
    public final List<LifecycleObserver> processObservers = new ArrayList<>();

    @Override
    public void onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.ralbemex.birthdaysongmaker.lifecycle-process";
        // attachInfo runs the provider's onCreate, and that onCreate is what hooks
        // ProcessLifecycleOwner to this application.
        new ProcessLifecycleOwnerInitializer().attachInfo(this, info);
        super.onCreate();
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
        // Only callbacks that are also lifecycle observers are recorded, because endProcess can
        // detach only those from ProcessLifecycleOwner.
        if (callback instanceof LifecycleObserver) {
            processObservers.add((LifecycleObserver) callback);
        }
    }

    /**
     * Removes the recorded observers from the process lifecycle. The list is not cleared, and the
     * activity callbacks stay registered.
     */
    public void endProcess() {
        for (LifecycleObserver observer : processObservers) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
        }
    }
}
