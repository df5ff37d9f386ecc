/*
 * Routes lifecycle events to AppOpenManager; only ON_START gets through, as a call to onStart.
 */
package com.ralbemex.birthdaysongmaker;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("deprecation")
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger myLogger) {
    boolean hasLogger = myLogger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger present, onStart runs only if the logger approves it, so one event cannot
      // invoke it twice; without a logger it always runs.
      if (!hasLogger || myLogger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
    }
  }
}
