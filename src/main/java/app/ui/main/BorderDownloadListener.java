package app.ui.main;

import android.net.Uri;

import b.b.a.b.k.f_2;
import b.d.a.s;
import b.d.a.w;

import com.sylero.clubart.ui.MainActivity;

public class BorderDownloadListener implements f_2 {

  public final MainActivity activity;

  @Override
  public void d(Object obj) {
    // Shows the downloaded border in the front image at 500x500, the size tapped borders use.
    final Uri uri = (Uri) obj;
    w request = s.d().e(uri);
    request.c.a(500, 500);
    request.a();
    request.b(activity.frontImage, null);
  }

  public BorderDownloadListener(MainActivity activity) {
    this.activity = activity;
  }
}
