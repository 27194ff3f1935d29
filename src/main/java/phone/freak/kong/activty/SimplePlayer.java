/*
 * Opens a player for one video. playVideo packs the title and URL into an intent, and initViews
 * reads them back, shows the title and starts playback with standard controls.
 */
package phone.freak.kong.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import phone.freak.kong.R;
import phone.freak.kong.base.BaseActivity;

/**
 * Plays one video with its title; back closes it.
 */
public class SimplePlayer extends BaseActivity {

    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        // The extra keys here must match the ones initViews reads.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.simple_player;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // url must be present, since Uri.parse throws on null.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
