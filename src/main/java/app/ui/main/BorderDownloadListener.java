package app.ui.main;

import android.net.Uri;

import b.b.a.b.k.f_2;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.clubart.ui.MainActivity;

public class BorderDownloadListener implements f_2 {

  public final MainActivity activity;

  @Override
  public void d(Object obj) {
    // Shows the downloaded border in the front image at 500x500, the size tapped borders use.
    final Uri uri = (Uri) obj;
    RequestCreator request = Picasso.get().load(uri);
    request.resize(500, 500);
    request.centerCrop();
    request.into(activity.frontImage);
  }

  public BorderDownloadListener(MainActivity activity) {
    this.activity = activity;
  }
}
