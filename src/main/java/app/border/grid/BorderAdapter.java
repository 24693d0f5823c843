/*
 * Builds a RecyclerView grid of photo borders: the constructor appends 46 bundled borders to the
 * caller's list, onBindViewHolder loads each cell's thumbnail, and BorderViewHolder.onClick
 * applies the tapped border to the MainActivity preview or opens PremiumActivity. Bundled borders
 * load from drawable resource ids through Picasso. Remote ones first resolve a Task<Uri> on the
 * main thread and then hand the Uri to LoadSuccessListener. The image view's tag is shared between
 * onBindViewHolder and LoadSuccessListener, so that a recycled cell is set only by the load from
 * its latest bind.
 */
package app.border.grid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.BorderDownloadErrorListener;
import app.ui.main.BorderDownloadListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.clubart.R;
import com.sylero.clubart.data.Border;
import com.sylero.clubart.ui.MainActivity;
import com.sylero.clubart.ui.PremiumActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class BorderAdapter extends RecyclerView.Adapter {

  public LayoutInflater inflater;
  /**
   * onClick only checks this for null and then casts it to MainActivity, so a non-null listener
   * must be a MainActivity or the cast throws ClassCastException; BorderClickListener itself
   * declares no methods.
   */
  public BorderAdapter.BorderClickListener listener;

  /**
   * Used only in onBindViewHolder to build the Task<Uri> for remote borders; onClick uses the
   * activity's own imageLoader instead.
   */
  public b.b.c.i0.b_2 imageLoader = b.b.c.i0.b_2.a();

  /**
   * Holds the caller's list itself, not a copy, so the caller also sees the bundled borders the
   * constructor appends. getItemCount and the positions used in onBindViewHolder and onClick all
   * index this one list.
   */
  public ArrayList<Border> borders;

  public interface BorderClickListener {
  }

  public BorderAdapter(Context context, ArrayList<Border> data, BorderAdapter.BorderClickListener listener) {

    inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.borders = data;
    Border border;
    // Bundled borders keep their drawable resource id as the image url
    for (int i = 0; i < 20; i++) {
      border = new Border();
      // isPremium 0 keeps these 20 colored borders out of the PremiumActivity branch in onClick,
      // so non-premium users can apply any of them.
      border.setIsColored(1);
      border.setIsPremium(0);
      // Maps i = 0..19 to border_colored_1..20. For example, i = 4 stores
      // String.valueOf(R.drawable.border_colored_5), the decimal text of that id, which
      // onBindViewHolder and onClick parse back with Integer.parseInt.
      switch (i) {
        case 0:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_1));
          break;
        case 1:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_2));
          break;
        case 2:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_3));
          break;
        case 3:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_4));
          break;
        case 4:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_5));
          break;
        case 5:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_6));
          break;
        case 6:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_7));
          break;
        case 7:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_8));
          break;
        case 8:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_9));
          break;
        case 9:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_10));
          break;
        case 10:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_11));
          break;
        case 11:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_12));
          break;
        case 12:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_13));
          break;
        case 13:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_14));
          break;
        case 14:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_15));
          break;
        case 15:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_16));
          break;
        case 16:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_17));
          break;
        case 17:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_18));
          break;
        case 18:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_19));
          break;
        case 19:
          border.setImageUrl(String.valueOf(R.drawable.border_colored_20));
          break;
        default:
          break;
      }
      // setLocal(true) routes this border to the resource-id path in both onBindViewHolder and
      // onClick; otherwise its decimal id would be handed to imageLoader as a remote url.
      border.setLocal(true);
      this.borders.add(border);
    }
    // The 26 image borders come after the colored ones, at positions n+20 through n+45 where n is
    // the list's size on entry; with an empty list that is 20..45.
    for (int i = 0; i < 26; i++) {
      border = new Border();
      border.setIsColored(0);
      // isPremium 1 sends non-premium users to PremiumActivity from onClick instead of loading the
      // preview.
      border.setIsPremium(1);
      switch (i) {
        case 0:
          border.setImageUrl(String.valueOf(R.drawable.border_image_1));
          break;
        case 1:
          border.setImageUrl(String.valueOf(R.drawable.border_image_2));
          break;
        case 2:
          border.setImageUrl(String.valueOf(R.drawable.border_image_3));
          break;
        case 3:
          border.setImageUrl(String.valueOf(R.drawable.border_image_4));
          break;
        case 4:
          border.setImageUrl(String.valueOf(R.drawable.border_image_5));
          break;
        case 5:
          border.setImageUrl(String.valueOf(R.drawable.border_image_6));
          break;
        case 6:
          border.setImageUrl(String.valueOf(R.drawable.border_image_7));
          break;
        case 7:
          border.setImageUrl(String.valueOf(R.drawable.border_image_8));
          break;
        case 8:
          border.setImageUrl(String.valueOf(R.drawable.border_image_9));
          break;
        case 9:
          border.setImageUrl(String.valueOf(R.drawable.border_image_10));
          break;
        case 10:
          border.setImageUrl(String.valueOf(R.drawable.border_image_11));
          break;
        case 11:
          border.setImageUrl(String.valueOf(R.drawable.border_image_12));
          break;
        case 12:
          border.setImageUrl(String.valueOf(R.drawable.border_image_13));
          break;
        case 13:
          border.setImageUrl(String.valueOf(R.drawable.border_image_14));
          break;
        case 14:
          border.setImageUrl(String.valueOf(R.drawable.border_image_15));
          break;
        case 15:
          border.setImageUrl(String.valueOf(R.drawable.border_image_16));
          break;
        case 16:
          border.setImageUrl(String.valueOf(R.drawable.border_image_17));
          break;
        case 17:
          border.setImageUrl(String.valueOf(R.drawable.border_image_18));
          break;
        case 18:
          border.setImageUrl(String.valueOf(R.drawable.border_image_19));
          break;
        case 19:
          border.setImageUrl(String.valueOf(R.drawable.border_image_20));
          break;
        case 20:
          border.setImageUrl(String.valueOf(R.drawable.border_image_21));
          break;
        case 21:
          border.setImageUrl(String.valueOf(R.drawable.border_image_22));
          break;
        case 22:
          border.setImageUrl(String.valueOf(R.drawable.border_image_23));
          break;
        case 23:
          border.setImageUrl(String.valueOf(R.drawable.border_image_24));
          break;
        case 24:
          border.setImageUrl(String.valueOf(R.drawable.border_image_25));
          break;
        case 25:
          border.setImageUrl(String.valueOf(R.drawable.border_image_26));
          break;
        default:
          break;
      }
      border.setLocal(true);
      this.borders.add(border);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
    // attachToRoot is false because RecyclerView adds the cell view itself; container is passed
    // only so gridcell_main's layout params are resolved against it.
    View view = inflater.inflate(R.layout.gridcell_main, container, false);
    return new BorderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

    // This cast holds because onCreateViewHolder only ever returns BorderViewHolder.
    final BorderViewHolder holder = (BorderViewHolder) viewHolder;
    final Border border = borders.get(i);
    // The tag names the one load that may still set this cell, so a late load for the border that
    // a recycled holder showed before is dropped.
    holder.image.setTag(null);

    // Remote borders resolve asynchronously; LoadSuccessListener sets the image later, and a
    // failure leaves the cell empty.
    if (!border.isLocal()) {
      Task<Uri> task = imageLoader.c(border.getImageUrl()).d();
      LoadSuccessListener successListener = new LoadSuccessListener(this, holder);
      // The tag is set before any listener is attached, so LoadSuccessListener can compare itself
      // against it whenever the Task completes.
      holder.image.setTag(successListener);
      // Cancels a Picasso load that may still be running into this view from an earlier bind of a
      // bundled border. Clearing the drawable keeps the recycled cell from showing the previous
      // border while the Task is pending.
      Picasso.get().cancelRequest(holder.image);
      holder.image.setImageDrawable(null);
      Executor executor = TaskExecutors.MAIN_THREAD;
      // Both listeners run on TaskExecutors.MAIN_THREAD because they act on views.
      task.addOnSuccessListener(executor, successListener);
      task.addOnFailureListener(executor, new LoadErrorListener(this));
    } else {
      Picasso picasso = Picasso.get();
      // Reverses the String.valueOf stored by the constructor. A url that is not a decimal integer
      // throws NumberFormatException here, and 0 is rejected next because it is never a valid
      // resource id.
      int resourceId = Integer.parseInt(border.getImageUrl());
      if (resourceId == 0) {
        throw new IllegalArgumentException("Resource ID must not be zero.");
      }
      RequestCreator request = picasso.load(resourceId);
      // A 300x300 center crop matches the size LoadSuccessListener uses for remote borders, so all
      // cells are the same size.
      request.resize(300, 300);
      request.centerCrop();
      request.into(holder.image);
    }
  }

  @Override
  public int getItemCount() {
    // The bundled 46 plus whatever the list held when the adapter was constructed.
    return borders.size();
  }

  /**
   * Click and long-click are registered on the whole cell view, not only on the image.
   */
  public class BorderViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener, View.OnLongClickListener {

    public ImageView image;

    public BorderViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.ivMain);
      view.setOnClickListener(this);
      view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (listener != null) {
        // The position is read at click time rather than captured at bind, so the border matches
        // the cell's current place in the list.
        final Border border = borders.get(getAdapterPosition());
        MainActivity activity = (MainActivity) listener;
        // Premium borders open the upgrade screen for non-premium users
        if (!MainActivity.premium && border.getIsPremium() != 0) {
          // Nothing is applied to frontImage here; for non-premium users every bundled image
          // border ends up in this branch.
          activity.startActivity(new Intent(activity.context, PremiumActivity.class));
        } else if (border.isLocal()) {
          // The same resource-id parsing and zero check as in onBindViewHolder, but the image goes
          // into activity.frontImage rather than into the cell.
          Picasso picasso = Picasso.get();
          int resourceId = Integer.parseInt(border.getImageUrl());
          if (resourceId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
          }
          RequestCreator request = picasso.load(resourceId);
          // The preview in frontImage is loaded larger than the 300x300 grid thumbnails.
          request.resize(500, 500);
          request.centerCrop();
          request.into(activity.frontImage);
        } else {
          // Remote borders go through the activity's imageLoader; the download listeners receive
          // the activity, and the cell's own image is left unchanged.
          Task<Uri> task = activity.imageLoader.c(border.getImageUrl()).d();
          BorderDownloadListener successListener = new BorderDownloadListener(activity);
          Executor executor = TaskExecutors.MAIN_THREAD;
          task.addOnSuccessListener(executor, successListener);
          task.addOnFailureListener(executor, new BorderDownloadErrorListener(activity));
        }
      }
    }

    @Override
    public boolean onLongClick(View v) {
      // Returning true consumes the long press, so releasing it does not also fire onClick.
      return true;
    }
  }

}
