/*
 * Plays downloaded voice files in a started service that is driven by intent actions. Each
 * onStartCommand call either picks the current Obj_File from the local database (by id, by
 * favourite, by course, or next/previous in sort order) and falls through to initPlayFile, or acts
 * on the player already loaded. initPlayFile decrypts the file into the cache, builds a
 * MediaPlayer and hands off to startPlayStopFile, which toggles playback. While playing,
 * updateSeekBarTime broadcasts a Par_Music snapshot every 100 ms over LocalBroadcastManager, and
 * pause, status and missing-file events go out as separate local broadcasts. A foreground
 * notification's buttons send the same actions back to this service, and audio focus changes and
 * the completion listener pause, resume, repeat or advance.
 */
package garvidor.companyapp.practicalmanagement.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import garvidor.companyapp.practicalmanagement.BaseModel.Obj_File;
import garvidor.companyapp.practicalmanagement.Base_Partion.Download.FileCrypt;
import garvidor.companyapp.practicalmanagement.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.practicalmanagement.Component.ClsSharedPreference;
import garvidor.companyapp.practicalmanagement.Component.Global;
import garvidor.companyapp.practicalmanagement.Component.UtilesPlayer;
import garvidor.companyapp.practicalmanagement.Data.DbAdapter;
import garvidor.companyapp.practicalmanagement.Data.Par_Music;
import garvidor.companyapp.practicalmanagement.R;

public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {
	/**
	 * Positions in milliseconds kept as doubles; finalTime is set once per file from getDuration,
	 * and timeElapsed is refreshed on every tick and snapshot.
	 */
	public double timeElapsed = 0, finalTime = 0;
	/**
	 * Created on the thread that creates the service; it only schedules updateSeekBarTime.
	 */
	public Handler durationHandler = new Handler();
	/**
	 * Replaced per file by initPlayFile, and nulled by prev, next and init when it was playing, on
	 * completion, and at destroy; most actions dereference it, so they expect a file to have been
	 * loaded first.
	 */
	public MediaPlayer mPlayer;
	public Notification notification;
	public AudioManager mAudioManager;
	/**
	 * Cleared only when a focus loss pauses the player, which stops the ticker from rescheduling
	 * and lets AUDIOFOCUS_GAIN resume; a pause by the user leaves it true.
	 */
	public boolean playbackActive = true;
	/**
	 * When true and timeFile is set, the first start seeks to the saved position; it is then
	 * cleared so later toggles resume where the player stands.
	 */
	public boolean firstPlay = true;
	/**
	 * Stream volume saved before ducking; 0 means there is no duck to undo.
	 */
	public int media_current_volume;
	public DbAdapter dbInst;
	/**
	 * The file every action works on; each selection helper replaces it, and next and previous are
	 * computed relative to it.
	 */
	public Obj_File item_player_current;
	/**
	 * Course id used to pick a course's default file; next and completion fall back to the saved
	 * current class id when it is null.
	 */
	public String class_id_intent;
	public String course_img;
	public String train_img;
	public ClsSharedPreference sharedPreference;
	/**
	 * Non-null means the file came from favourites; prev, next and completion then reload that
	 * favourite instead of moving in course order.
	 */
	public String type_player;
	public String id_file;
	/**
	 * Saved start position in milliseconds, as text; it is parsed with Integer.parseInt on the
	 * first play.
	 */
	public String timeFile;
	/**
	 * The call listener a user pause registers, one for the service's life; dropped at destroy.
	 */
	public PhoneStateListener phoneStateListener;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A new adapter per command; each helper opens and closes it around its own query.
		dbInst = new DbAdapter(this);
		if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.startservicep")) {
			String idfile = intent.getStringExtra("idfile");
			course_img = intent.getStringExtra("course_img");
			train_img = intent.getStringExtra("train_img");
			type_player = intent.getStringExtra("type_player");
			firstPlay = intent.getBooleanExtra("first_play", false);
			timeFile = intent.getStringExtra("time_file");
			class_id_intent = intent.getStringExtra("course_uuid");
			// Selection order: a favourite when type_player is set, else the given file id, else
			// the course's play file chosen by class_id_intent.
			if (type_player != null) {// play from item fav play_file
				getDoPlayeFilefav(idfile);
			}
				else {
				if (idfile != null) {
					getDoPlayeFile(idfile);
				} else
					getPlayeFile();
			}
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.prev")) {
			class_id_intent = intent.getStringExtra("course_uuid");
			type_player = intent.getStringExtra("type_player");
			id_file = intent.getStringExtra("idfile");
			// In favourite mode the given favourite id is reloaded; otherwise the file before the
			// current one in course order is taken.
			if (type_player != null)
				getDoPlayeFilefav(id_file);
				else
				getPreviewFile();
			// The new item is chosen before the old player is stopped. A paused player is not
			// stopped here; initPlayFile releases it before replacing the reference.
			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
			}
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.play") || intent.getAction().equals("garvidor.company.practicalmanagement.component.action.pause")) {
			// Play and pause share one handler: startPlayStopFile toggles on whether the player is
			// playing, so the action name itself is never looked at.
			startPlayStopFile();
			return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.pause_channel")) {
			// Only pauses, never starts; when already paused, nothing is broadcast and the
			// notification is left as it is.
			if (mPlayer.isPlaying()) {
				Global.isplaying = false;
				mPlayer.pause();
				durationHandler.removeCallbacks(updateSeekBarTime);
				sendPauseIntent();
				showNotification();
			}
			return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.next")) {
			class_id_intent = intent.getStringExtra("course_uuid");
			type_player = intent.getStringExtra("type_player");
			id_file = intent.getStringExtra("idfile");
			// The notification's next button carries no extras, so it reaches this point with a
			// null course id and type, and then getNextFile moves within the saved current class.
			if (class_id_intent == null)
				class_id_intent = sharedPreference.getIdClassCurrent();
			if (type_player != null)
				getDoPlayeFilefav(id_file);
				else
				getNextFile();

			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
			}
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.init")) {
			String idfile = intent.getStringExtra("idfile");
			class_id_intent = intent.getStringExtra("course_uuid");
			type_player = intent.getStringExtra("type_player");
			timeFile = intent.getStringExtra("time_file");
			firstPlay = intent.getBooleanExtra("first_play", false);
			if (type_player != null) {// play from item fav play_file
				getDoPlayeFilefav(idfile);
				if (mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
			}else if (idfile != null) {
				getDoPlayeFile(idfile);
				if (mPlayer != null && mPlayer.isPlaying()) {
					mPlayer.stop();
					mPlayer.release();
					mPlayer = null;
				}
			} else
				return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.checkplay")) {
			String idfile = intent.getStringExtra("idfile");
			class_id_intent = intent.getStringExtra("course_uuid");
			// Stops the service only when the given id equals the loaded file's id; a different id
			// or null leaves playback running.
			if (idfile != null && idfile.equals(item_player_current.getId())) {
				durationHandler.removeCallbacks(updateSeekBarTime);
				stopForeground(true);
				stopSelf();
			}
			return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.seek")) {
			// Seek target in milliseconds, 0 when missing; it is ignored while no player exists.
			int seek = intent.getIntExtra("seekchane", 0);
			if (mPlayer != null) {
				mPlayer.seekTo(seek);

			}
			return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.statusid")) {
			// Replies with a single snapshot on "state_string", apart from the "player_string"
			// ticks.
			sendStatusIntent(getDetailforSerMusic());
			return START_REDELIVER_INTENT;
		} else if (intent.getAction().equals("garvidor.company.practicalmanagement.component.action.stopservicep")) {
			// The ticker is removed before stopSelf so no callback runs after the player is
			// released in onDestroy; the player screen is then closed through its static reference
			// when that is set.
			durationHandler.removeCallbacks(updateSeekBarTime);
			sendPauseIntent();
			stopForeground(true);
			stopSelf();
			if (Act_PlayFile.act_playFile != null)
				Act_PlayFile.act_playFile.finish();
			return START_REDELIVER_INTENT;
		} else {
			return START_REDELIVER_INTENT;
		}
		// Reached only by selection actions, after item_player_current has been replaced.
		initPlayFile();
		return START_REDELIVER_INTENT;
	}
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void postNotification(String notificationChannelId) {
		RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.status_bar);
		RemoteViews expandedView = new RemoteViews(getPackageName(),
				R.layout.status_bar_expanded);
		// Initialize notification elements
		simpleContentView.setImageViewBitmap(R.id.status_bar_album_art,
				UtilesPlayer.getDefaultAlbumArt(this));
		expandedView.setImageViewBitmap(R.id.status_bar_album_art,
				UtilesPlayer.getDefaultAlbumArt(this));
		Intent notificationIntent = new Intent(this, Act_PlayFile.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent pendingIntent = PendingIntent
				.getActivity(this, 0, notificationIntent, 0);
		// Constructs an intent for sending the new play_file status.
		Intent prevIntent = new Intent(this, PlayerService.class);
		prevIntent.setAction("garvidor.company.practicalmanagement.component.action.prev");
		PendingIntent pprevIntent = PendingIntent.getService(this, 0, prevIntent,
				0);
		Intent playIntent = new Intent(this, PlayerService.class);
		playIntent.setAction("garvidor.company.practicalmanagement.component.action.play");
		PendingIntent pplayIntent = PendingIntent.getService(this, 0, playIntent,
				0);
		Intent nextIntent = new Intent(this, PlayerService.class);
		nextIntent.setAction("garvidor.company.practicalmanagement.component.action.next");
		PendingIntent pnextIntent = PendingIntent.getService(this, 0, nextIntent,
				0);

		Intent closeIntent = new Intent(this, PlayerService.class);
		closeIntent.setAction("garvidor.company.practicalmanagement.component.action.stopservicep");
		PendingIntent pcloseIntent = PendingIntent.getService(this, 0, closeIntent,
				0);
		simpleContentView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
		expandedView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
		simpleContentView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
		expandedView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
		simpleContentView.setOnClickPendingIntent(R.id.status_bar_prev, pprevIntent);
		expandedView.setOnClickPendingIntent(R.id.status_bar_prev, pprevIntent);
		simpleContentView.setOnClickPendingIntent(R.id.status_bar_collapse,
				pcloseIntent);
		expandedView.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
		// Build the notification, setting the standard content.
		int play = R.drawable.ic_play_bar;
		// The button shows pause while playing and play otherwise, so the notification is rebuilt
		// after each state change to stay in step.
		if (mPlayer.isPlaying()) {
			play = R.drawable.ic_pause_bar;
		}
		simpleContentView.setImageViewResource(R.id.status_bar_play, play);
		expandedView.setImageViewResource(R.id.status_bar_play, play);
		simpleContentView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
		expandedView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
		notification = new Notification.Builder(Global.context, notificationChannelId).setCustomBigContentView(expandedView).build();
		notification.contentView = simpleContentView;
		notification.bigContentView = expandedView;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.icon = R.drawable.ic_music_noti;
		notification.contentIntent = pendingIntent;
		startForeground(101, notification);
	}
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createNotificationChannel(String channelId, String channelName) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
		notificationChannel.enableLights(true);
		notificationChannel.setLightColor(Color.RED);
		notificationManager.createNotificationChannel(notificationChannel);
	}
	/**
	 * Uses the channel-based builder from API 26 on, and below that the compat builder, where
	 * channels are ignored.
	 */
	private void showNotification() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel("4" ,"my_chanel");
			postNotification("4");
		}
		else {
			RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.status_bar);
			RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.status_bar_expanded);

			// Initialize notification elements
			simpleContentView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));
			expandedView.setImageViewBitmap(R.id.status_bar_album_art, UtilesPlayer.getDefaultAlbumArt(this));

			Intent notificationIntent = new Intent(this, Act_PlayFile.class);
			// Favourite extras let the reopened player screen show the favourite rather than a
			// course file.
			if (type_player != null) {
				notificationIntent.putExtra("id_file_fav", id_file);
				notificationIntent.putExtra("type_player", "favfile");
				notificationIntent.putExtra("type_play_img", "all");
			}

			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

			// Constructs an intent for sending the new play_file status.
			Intent prevIntent = new Intent(this, PlayerService.class);
			prevIntent.setAction("garvidor.company.practicalmanagement.component.action.prev");
			PendingIntent pprevIntent = PendingIntent.getService(this, 0, prevIntent, 0);

			Intent playIntent = new Intent(this, PlayerService.class);
			playIntent.setAction("garvidor.company.practicalmanagement.component.action.play");
			PendingIntent pplayIntent = PendingIntent.getService(this, 0, playIntent, 0);

			Intent nextIntent = new Intent(this, PlayerService.class);
			nextIntent.setAction("garvidor.company.practicalmanagement.component.action.next");
			PendingIntent pnextIntent = PendingIntent.getService(this, 0, nextIntent, 0);

			Intent closeIntent = new Intent(this, PlayerService.class);
			closeIntent.setAction("garvidor.company.practicalmanagement.component.action.stopservicep");
			PendingIntent pcloseIntent = PendingIntent.getService(this, 0, closeIntent, 0);

			simpleContentView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
			expandedView.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
			simpleContentView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
			expandedView.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
			simpleContentView.setOnClickPendingIntent(R.id.status_bar_prev, pprevIntent);
			expandedView.setOnClickPendingIntent(R.id.status_bar_prev, pprevIntent);
			simpleContentView.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
			expandedView.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);

			// Build the notification, setting the standard content.
			int play = R.drawable.ic_play_bar;
			if (mPlayer.isPlaying()) {
				play = R.drawable.ic_pause_bar;
			}
			simpleContentView.setImageViewResource(R.id.status_bar_play, play);
			expandedView.setImageViewResource(R.id.status_bar_play, play);
			simpleContentView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());
			expandedView.setTextViewText(R.id.status_bar_artist_name, item_player_current.getName());

			// A null channel id is accepted on this pre-O path, where channels do not exist.
			notification = new NotificationCompat.Builder(this, null)
					.setCustomBigContentView(expandedView).setPriority(Notification.PRIORITY_MAX).build();

			notification.contentView = simpleContentView;
			notification.bigContentView = expandedView;
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.icon = R.drawable.ic_music_noti;
			notification.contentIntent = pendingIntent;
			startForeground(101, notification);

		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		sharedPreference = new ClsSharedPreference(this);
		class_id_intent=null;
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Focus is requested as soon as the service is created, before any file is loaded.
		mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		if (mPlayer != null) {
			PhoneStateListener phoneStateListener = new PhoneStateListener() {
				@Override
				public void onCallStateChanged(int state, String incomingNumber) {
					if (state == TelephonyManager.CALL_STATE_RINGING) {
						mPlayer.pause();
					} else if (state == TelephonyManager.CALL_STATE_IDLE) {
						mPlayer.start();
					} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
						mPlayer.getCurrentPosition();
					}
					super.onCallStateChanged(state, incomingNumber);
				}
			};
			TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			if (mgr != null) {
				mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		}
	}
	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// A duck is undone first: the stream gets its saved volume back, the player its
				// full output.
				if (media_current_volume > 0)
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
				media_current_volume = 0;
				mPlayer.setVolume(1f, 1f);
				// Resumes only when a focus loss did the pausing (playbackActive false); a player
				// paused by the user keeps playbackActive true and stays paused.
				if (mPlayer.isPlaying() || playbackActive) {
					return;
				}
				mPlayer.start();
				playbackActive = true;
				sendIntent(getDetailforSerMusic());
				durationHandler.postDelayed(updateSeekBarTime, 0);
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				media_current_volume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume / 2, 0);
				// Ducking halves the stream and the player's own output until focus comes back, and
				// returns early, so the notification is not refreshed.
				mPlayer.setVolume(0.5f, 0.5f);
				return;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				// Already paused: marking playbackActive true stops a later gain from starting it.
				if (!mPlayer.isPlaying()) {
					playbackActive = true;
					return;
				}
				mPlayer.pause();
				playbackActive = false;
				sendPauseIntent();
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
				// Focus is given up for good here; it is requested again only by a user pause in
				// startPlayStopFile or when a new service instance is created.
				mAudioManager.abandonAudioFocus(this);
				if (!mPlayer.isPlaying())
					return;
				mPlayer.pause();
				sendPauseIntent();
				playbackActive = false;
				break;
			default:
				return;
		}
		showNotification();
	}
	/**
	 * Reschedules itself every 100 ms while a player exists and playbackActive holds, and stops
	 * once either fails or its callbacks are removed.
	 */
	public Runnable updateSeekBarTime = new Runnable() {
		public void run() {
			//get current position
			if (mPlayer != null && playbackActive) {
				timeElapsed = mPlayer.getCurrentPosition();
				Par_Music music = new Par_Music();
				// Progress is the elapsed milliseconds truncated to int; 65432.0 becomes 65432.
				music.setProgress((int) timeElapsed);
				music.setTotalTime(finalTime);
				music.setCurrentTime(timeElapsed);
				music.setFile_id(item_player_current.getId());
				music.setId_current_file(item_player_current.getId());
				music.setFile_name(item_player_current.getName());
				music.setFile_img(item_player_current.getImg());
				music.setFile_course(item_player_current.getName_course());
				music.setSort(item_player_current.getSort());
				music.setToken_file(item_player_current.getToken());
				music.setName_train(item_player_current.getName_train());
				music.setTrain_img(train_img);
				music.setCourse_img(course_img);

				sendIntent(music);
				//repeat yourself that again in 100 miliseconds
				durationHandler.postDelayed(this, 100);
			}
		}
	};
	/**
	 * Ticks go out as "player_string" with the snapshot under "musicpl"; the broadcast is local,
	 * so only receivers in this app's process get it.
	 */
	private void sendIntent(Par_Music music) {
		Intent intent = new Intent("player_string");
		intent.putExtra("musicpl", music);
		LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
	}
	/**
	 * Same snapshot as a tick but built on demand; it reads the position, so a player must exist.
	 */
	private Par_Music getDetailforSerMusic() {
		timeElapsed = mPlayer.getCurrentPosition();
		Par_Music music = new Par_Music();
		music.setProgress((int) (timeElapsed));
		music.setTotalTime(finalTime);
		music.setCurrentTime(timeElapsed);
		music.setFile_id(item_player_current.getId());
		music.setId_current_file(item_player_current.getId());
		music.setFile_name(item_player_current.getName());
		music.setFile_img(item_player_current.getImg());
		music.setFile_course(item_player_current.getName_course());
		music.setSort(item_player_current.getSort());
		music.setName_train(item_player_current.getName_train());
		music.setTrain_img(train_img);
		music.setCourse_img(course_img);
		music.setToken_file(item_player_current.getToken());
		return music;
	}
	/**
	 * Reloads the current item by its own id; used for repeat-one.
	 */
	private void getCurrentFile() {
		dbInst.open();
		String idcurr = item_player_current.getId();
		item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idcurr);
		dbInst.close();
	}
	/**
	 * Picks the course's play file by class_id_intent and replaces the current item with the
	 * result.
	 */
	private void getPlayeFile() {
		dbInst.open();
		item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
		dbInst.close();
	}
	private void getDoPlayeFile(String idfile) {
		dbInst.open();
		item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idfile);
		dbInst.close();
	}
	/**
	 * Favourite lookup scoped by the user uuid from preferences.
	 */
	private void getDoPlayeFilefav(String idfile) {
		dbInst.open();
		item_player_current = dbInst.SELECT_FavFile(sharedPreference.get_uuid(),idfile);
		dbInst.close();
	}
	/**
	 * Asks for the id after the current one by sort within its course; when there is none (end of
	 * course), it falls back to the course's play file chosen by class_id_intent.
	 */
	private void getNextFile() {
		dbInst.open();
		String nextidfile = dbInst.Player_NextFile(item_player_current.getId(),
				item_player_current.getSort(), item_player_current.getId_course());
		if (nextidfile != null)
			item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(nextidfile);
		else
			item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
		dbInst.close();
	}
	/**
	 * Previous by sort within the current course; when there is none, it falls back to
	 * Select_Item_Play_File_ASC for that course.
	 */
	private void getPreviewFile() {
		dbInst.open();
		String previewfile = dbInst
				.Player_BeforeFile(item_player_current.getId(),
						item_player_current.getSort(), item_player_current.getId_course());

		if (previewfile != null)
			item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(previewfile);
		else {
			item_player_current = dbInst
					.Select_Item_Play_File_ASC(item_player_current.getId_course());
		}

		dbInst.close();
	}
	@Override
	public void onDestroy() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.stop();
		}
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		mAudioManager.abandonAudioFocus(this);
		if (phoneStateListener != null)
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	private void startPlayStopFile() {
		// The check uses the stored file name derived from the token; a missing file has its
		// download record deleted and "delete_string" broadcast instead of playing.
		boolean fileeexist = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(item_player_current.getToken())).exists();
		if (fileeexist) {
			if (mPlayer != null && mPlayer.isPlaying()) {
				Global.isplaying = false;
				mPlayer.pause();
				durationHandler.removeCallbacks(updateSeekBarTime);
				sendPauseIntent();
				showNotification();
				// Focus is requested again on a user pause, which restores it after a permanent
				// loss.
				mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
						AudioManager.AUDIOFOCUS_GAIN);
				if (mPlayer != null) {
					// Create a PhoneStateListener to watch for phone calls. Registering it reports the
					// idle state at once, so both a ring and an idle line keep the user's pause.
					if (phoneStateListener == null) phoneStateListener = new PhoneStateListener() {
						@Override
						public void onCallStateChanged(int state, String incomingNumber) {
							if (state == TelephonyManager.CALL_STATE_RINGING) {
								mPlayer.pause();
							} else if (state == TelephonyManager.CALL_STATE_IDLE) {
								mPlayer.pause();
							} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
								mPlayer.getCurrentPosition();
							}

							super.onCallStateChanged(state, incomingNumber);
						}
					};
					TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
					if (mgr != null) {
						mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
					}

				}
			} else {
				Global.isplaying = true;
				// With no player, a PendingIntent is only built and not sent, so playback does not
				// start from this branch.
				if (mPlayer == null) {
					Intent notificationIntent = new Intent(this, PlayerService.class);
					notificationIntent
							.setAction("garvidor.company.practicalmanagement.component.action.startservicep");
					PendingIntent.getService(this, 0,
							notificationIntent, 0);

				} else {
					Global.isplaying = true;
					// For example, timeFile "30000" with firstPlay true seeks to 30 seconds before
					// the first start; firstPlay is then cleared.
					if (timeFile != null && firstPlay) {
						mPlayer.seekTo(Integer.parseInt(timeFile));
						firstPlay = false;
					}
					mPlayer.start();
					playbackActive = true;
					sendIntent(getDetailforSerMusic());
					// The ticker starts at once, and updateSeekBarTime keeps reposting itself.
					durationHandler.postDelayed(updateSeekBarTime, 0);
					showNotification();
				}
			}
		}else {// file not exist in storage
			dbInst.open();
			dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
			dbInst.close();
			Intent intent = new Intent("delete_string");
			LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(intent);
		}
	}
	private void initPlayFile() {
		// Same existence check as startPlayStopFile; when the file is missing, it is removed from
		// downloads the same way.
		boolean fileeexist = new File(Global.GET_DIRECTORY_FILE_VOICE,
				Global.namefileEncrtput(item_player_current.getToken())).exists();
		if (fileeexist) {
			// The old player is released even when paused, since prev, next and init only release
			// a playing one.
			if (mPlayer != null)
				mPlayer.release();
			mPlayer = MediaPlayer.create(PlayerService.this, Uri.parse(decryptedFile(item_player_current.getToken()).getPath()));
			// A stored file that could not be decrypted gives no player: the player screen is told
			// the file is gone.
			if (mPlayer == null) {
				LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(new Intent("delete_string"));
				return;
			}
			// A partial wake lock keeps the CPU running during playback with the screen off.
			mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// A completed player reports it is not playing, so this block normally does
					// nothing and initPlayFile releases the old player when it builds the next
					// one.
					if (mPlayer != null && mPlayer.isPlaying()) {
						mPlayer.stop();
						mPlayer.release();
						mPlayer = null;
					}
					if (class_id_intent == null)
						class_id_intent = sharedPreference.getIdClassCurrent();
					// Repeat-off stops the service; repeat-one reloads the same file; anything
					// else moves to the next file in the course. In favourite mode, both repeat
					// branches reload the same favourite.
					if (!sharedPreference.get_repeat_off()) {
						if (sharedPreference.get_repeat_one()) {
							if(type_player==null)
							getCurrentFile();
							else {
								String id=item_player_current.getId();
								getDoPlayeFilefav(id);
							}
							}
						else{
							if(type_player==null)
                            getNextFile();
							else {
								String id=item_player_current.getId();
								getDoPlayeFilefav(id);
							}
						}
                        initPlayFile();
                    }
						else {
						// The off setting is used once: preferences go back to repeat-all before
						// the service stops.
						sharedPreference.set_repeat_all(true);
						sharedPreference.set_repeat_one(false);
						sharedPreference.set_repeat_off(false);
						durationHandler.removeCallbacks(updateSeekBarTime);
						stopForeground(true);
						stopSelf();
						if (Act_PlayFile.act_playFile != null)
							Act_PlayFile.act_playFile.finish();
					}
				}
			});
			// The duration is read once per file and reported as the total time in every snapshot.
			finalTime = mPlayer.getDuration();
			timeElapsed = mPlayer.getCurrentPosition();
			// The notification is posted first, so the service is in the foreground;
			// startPlayStopFile then starts the fresh, unplayed player.
			showNotification();
			startPlayStopFile();
		} else {// file not exist in storage
			dbInst.open();
			dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
			dbInst.close();
			Intent intent = new Intent("delete_string");
			LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(
					intent);
		}
	}
	/**
	 * Voice files are stored as downloaded, encrypted; the player is given a plain copy in the
	 * cache, replaced for each file. When decryption fails no copy is left, so no earlier file plays
	 * in its place.
	 */
	private File decryptedFile(String token) {
		File stored = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(token));
		// One fixed cache name, so each decrypted file overwrites the previous plain copy.
		File plain = new File(getCacheDir(), "voice_play");
		try {
			FileCrypt.decrypt(stored, plain);
		} catch (Exception e) {
			e.printStackTrace();
			plain.delete();
		}
		return plain;
	}
	/**
	 * The pause broadcast carries no extras; receivers only learn that playback stopped.
	 */
	private void sendPauseIntent() {
		Intent intent = new Intent("pause_string");
		LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(
				intent);
	}
	/**
	 * Answers the statusid action with the snapshot under "musicpl", as the ticks do.
	 */
	private void sendStatusIntent(Par_Music music) {
		Intent intent = new Intent("state_string");
		intent.putExtra("musicpl", music);
		LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(
				intent);
	}
}
