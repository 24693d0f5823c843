package app.border.grid;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LoadSuccessListener implements OnSuccessListener<Uri> {

  public final BorderAdapter.BorderViewHolder viewHolder;

  @Override
  public void onSuccess(Uri uri) {
    // The holder was rebound since this load began and shows another border now.
    if (viewHolder.image.getTag() != this) {
      return;
    }
    // Shows the image at 300x300, the size bundled grid borders use.
    RequestCreator request = Picasso.get().load(uri);
    request.resize(300, 300);
    request.centerCrop();
    request.into(viewHolder.image);
  }

  public LoadSuccessListener(BorderAdapter adapter, BorderAdapter.BorderViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }
}
