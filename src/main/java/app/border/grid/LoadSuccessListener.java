package app.border.grid;

import android.net.Uri;

import b.b.a.b.k.f_2;
import b.d.a.s;
import b.d.a.w;

public class LoadSuccessListener implements f_2 {

  public final BorderAdapter.BorderViewHolder viewHolder;

  @Override
  public void d(Object obj) {
    // The holder was rebound since this load began and shows another border now.
    if (viewHolder.image.getTag() != this) {
      return;
    }
    // Casts the result to Uri and shows it at 300x300, the size bundled grid borders use.
    final Uri uri = (Uri) obj;
    w request = s.d().e(uri);
    request.c.a(300, 300);
    request.a();
    request.b(viewHolder.image, null);
  }

  public LoadSuccessListener(BorderAdapter adapter, BorderAdapter.BorderViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
}
