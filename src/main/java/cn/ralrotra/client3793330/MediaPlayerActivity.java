/*
 * Builds the player screen from R.layout.media_player inside the base frame, and onCreate starts
 * preparing the media without blocking. The prepared, click and seek listeners are outside
 * classes: they reach the player, scheduler, handler and views through the static getters, and the
 * view getters look their view up by id on each call. onDestroy stops the scheduler, then releases
 * the player.
 */
package cn.ralrotra.client3793330;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MediaPlayerCloseListener;
import unnamed.MediaPlayerSeekListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;

/**
 * Plays the media of the extra "url": loading until it is ready, then play and pause, the time and
 * a bar to seek, and close.
 */
public class MediaPlayerActivity extends BaseActivity
{
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Inflating with contentLayout as parent attaches the layout, so the ids below can be
		// found.
		getLayoutInflater().inflate(R.layout.media_player, this.contentLayout);
		// Needs the "ActionItem" extra; without it this line throws NullPointerException.
		setHeaderTitle(((ActionItem) getIntent().getSerializableExtra("ActionItem")).title, null);
		findViewById(R.id.media_play).setOnClickListener(new PlayPauseClickListener(this));
		((SeekBar) findViewById(R.id.media_seek)).setOnSeekBarChangeListener(new MediaPlayerSeekListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaPlayerCloseListener(this));
		this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		try
		{
			this.mediaPlayer.setDataSource(getIntent().getStringExtra("url"));
			// Returns at once; readiness arrives through PreparedListener.
			this.mediaPlayer.prepareAsync();
		} catch (Exception e)
		{
			// When the source cannot be set, the loading view, which must be a TextView, shows the
			// exception's message instead.
			ApiClient.logError("MediaPlayer", "media", e);
			((TextView) getLoadingView(this)).setText(e.getMessage());
		}
	}

	@Override
	protected void onDestroy()
	{
		// Stops further scheduled runs before the player is released, and super runs last.
		this.scheduler.shutdownNow();
		this.mediaPlayer.release();
		super.onDestroy();
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity)
	{
		return activity.mediaPlayer;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity)
	{
		return (ImageView) activity.findViewById(R.id.media_play);
	}

	public static View getLoadingView(MediaPlayerActivity activity)
	{
		return activity.findViewById(R.id.media_loading);
	}

	public static TextView getTimeText(MediaPlayerActivity activity)
	{
		return (TextView) activity.findViewById(R.id.media_time);
	}

	public static TextView getTitleText(MediaPlayerActivity activity)
	{
		return (TextView) activity.findViewById(R.id.media_title);
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
	{
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity)
	{
		return activity.handler;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity)
	{
		return (SeekBar) activity.findViewById(R.id.media_seek);
	}

	/** "mm:ss" of a time in milliseconds. */
	public static String formatTime(int ms)
	{
		int seconds = ms / 1000;
		// Whole seconds only, e.g. 125500 ms gives 125 s and "02:05"; minutes do not wrap at 60,
		// so 3725000 ms gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
