package app.border.grid;

import com.google.android.gms.tasks.OnFailureListener;

public class LoadErrorListener implements OnFailureListener {

  /**
   * Load failures are ignored; the cell's image view stays empty.
   */
  @Override
  public void onFailure(Exception e) {
  }

  public LoadErrorListener(BorderAdapter adapter) {}
}
