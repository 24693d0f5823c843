package app.ui.main;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylero.clubart.ui.MainActivity;

public class BorderDownloadErrorListener implements OnFailureListener {

  public final MainActivity activity;

  /**
   * A failed border download is recorded; the front image is left as it was.
   */
  @Override
  public void onFailure(Exception e) {
    activity.recordException(e);
  }

  public BorderDownloadErrorListener(MainActivity activity) {
    this.activity = activity;
  }
}
