package app.ui.main;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.clubart.ui.MainActivity;

public class BorderDownloadListener implements OnSuccessListener<Uri> {

  public final MainActivity activity;

  @Override
  public void onSuccess(Uri uri) {
    // Shows the downloaded border in the front image at 500x500, the size tapped borders use.
    RequestCreator request = Picasso.get().load(uri);
    request.resize(500, 500);
    request.centerCrop();
    request.into(activity.frontImage);
  }

  public BorderDownloadListener(MainActivity activity) {
    this.activity = activity;
  }
}
