package app.border.grid;

import android.net.Uri;

import b.b.a.b.k.f_2;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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
    RequestCreator request = Picasso.get().load(uri);
    request.resize(300, 300);
    request.centerCrop();
    request.into(viewHolder.image);
  }

  public LoadSuccessListener(BorderAdapter adapter, BorderAdapter.BorderViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
}
