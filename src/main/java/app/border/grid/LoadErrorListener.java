package app.border.grid;

import b.b.a.b.k.e_2;

public class LoadErrorListener implements e_2 {

  /**
   * Load failures are ignored; the cell's image view stays empty.
   */
  @Override
  public void c(Exception e) {
  }

  public LoadErrorListener(BorderAdapter adapter) {}
}
