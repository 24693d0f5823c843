package app.ui.main;

import b.b.a.b.k.e_2;

import com.sylero.clubart.ui.MainActivity;

public class BorderDownloadErrorListener implements e_2 {

  public final MainActivity activity;

  /**
   * A failed border download is recorded; the front image is left as it was.
   */
  @Override
  public void c(Exception e) {
    activity.recordException(e);
  }

  public BorderDownloadErrorListener(MainActivity activity) {
    this.activity = activity;
  }
}
