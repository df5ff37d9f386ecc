package com.ralbemex.birthdaysongmaker;

import b.o.d_2;
import b.o.e_2;
import b.o.i;
import b.o.m;

@SuppressWarnings("deprecation")
public class AppOpenManager_LifecycleAdapter implements d_2 {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  /**
   * Only ON_START is forwarded, and "any-event" dispatch is ignored.
   */
  @Override
  public void a(i owner, e_2.b_2 event, boolean onAny, m myLogger) {
    boolean hasLogger = myLogger != null;
    if (onAny) {
      return;
    }
    if (event == e_2.b_2.ON_START) {
      // With a logger present, onStart runs only if the logger agrees to this call. This keeps it
      // from running twice for the same event.
      if (!hasLogger || myLogger.a("onStart", 1)) {
        appOpenManager.onStart();
      }
    }
  }
}
