package app.valnodor;

import com.galsavik.valnodor.ValnodorApplication;

public interface ApplicationInjector {
  /**
   * Application-level injection entry point; ValnodorBaseApplication calls it once, from
   * initComponent.
   */
  void inject(ValnodorApplication valnodorApplication);
}
