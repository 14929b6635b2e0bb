/*
 * Boots an AndEngine game and links it to ads, Play Games and a one-off web request. The engine
 * calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in turn: they size a
 * portrait camera to the screen, choose an asset folder and font sizes by screen width, load
 * music, fonts and textures into static fields, create MainState and show the menu. Other code
 * talks to this activity through static int flags (vibrate, show ad, leaderboard, achievements,
 * score). The update handler polls these flags on every frame, acts on them and clears them.
 * Achievement flags stay pending until the games API client is connected.
 */
package com.calsabex.catchman;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.calsabex.catchman.google.services.GBaseGameActivity;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.anddev.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * onLoadResources reads DisplayWidth, so it relies on onLoadEngine having set it first; most
 * static fields are null until their load step has run.
 */
public class MainActivity extends GBaseGameActivity {

	// Engine
	public static ZoomCamera Camera;
	public static Music MainMusic;
	/**
	 * Set in onLoadEngine, giving static code access to the running activity instance.
	 */
	public static MainActivity _MainActivity;
	/**
	 * Set in onLoadScene; onKeyDown still checks it for null before forwarding the back key.
	 */
	public static MainState _MainState;
	public static Resources res;
	/**
	 * Becomes true in onLoadScene; until then the back key is swallowed without reaching
	 * MainState.
	 */
	public boolean GameLoaded = false;
	/**
	 * Raw pixel width from the display metrics; it chooses the asset tier and font sizes in
	 * onLoadResources.
	 */
	public static int DisplayWidth; // Ширина экрана
	public static int DisplayHeight; // Высота экрана
	public int CameraWidth; // Ширина камеры
	public int CameraHeight; // Высота камеры

	// Installtion - prefernces
	public static SharedPreferences mSettings;

	/**
	 * Name of the private preferences file; both keys below store their values as strings, not
	 * ints.
	 */
	public static final String APP_PREFERENCES = "HumanTarget";
	/**
	 * Best score is kept as a string; onCreate seeds it with "0".
	 */
	public static final String APP_PREFERENCES_BEST_SCORE = "HumanBestScore";
	/**
	 * Music setting as a string; onCreate seeds it with "1".
	 */
	public static final String APP_PREFERENCES_MUSIC = "HumanMusic";
	// Fonts
	public static Font FontSmall;
	public static Font FontMedium;
	public static Font FontLarge;
	// Hud elements
	public static TextureRegion HudSprite_01;
	public static TiledTextureRegion HudSprite_02;
	public static TiledTextureRegion HudSprite_04;
	public static TextureRegion HudSprite_05;
	public static TextureRegion HudSprite_08;
	public static TextureRegion HudPlay;
	/**
	 * Pixel-perfect regions, built by a separate factory whose base path is set together with the
	 * bitmap factory's.
	 */
	public static PixelPerfectTextureRegion PlayerSprite;
	public static PixelPerfectTextureRegion TargetSprite;
	// Interface graphics
	public static TextureRegion BackGround_1;
	public static TextureRegion Circle;

	// Service & other

	public static int onVibro = 0; // Вибрация
	public static int onShowleader = 0; // Отобразить лидерборды
	/**
	 * Holds the score to submit; 0 means nothing is pending, so a score of 0 is never sent.
	 */
	public static int onAddScore = 0; // Добавить очки в лидерборды

	/**
	 * Stays 1 until the ad runnable posted by showInterstitial has run on the UI thread.
	 */
	public static int onShowAd = 0; // Показать рекламу

	public static int onShowAchivment = 0; // Показать ачивки

	// Pending achievement updates, sent on the next engine update
	public static int achievement_1 = 0;
	public static int achievement_2 = 0;
	public static int achievement_3 = 0;
	public static int achievement_4 = 0;
	public static int achievement_5 = 0;
	public static int achievement_6 = 0;
	public static int achievement_7 = 0;
	public static int achievement_8 = 0;
	public static int achievement_9 = 0;
	public static int achievement_10 = 0;

	/**
	 * Obtained in onCreate and used from the update handler for the 500 ms pulse.
	 */
	public Vibrator v;// Вибрация

	/**
	 * Created in onCreate; loadInterstitial and showInterstitial both use it, so neither may run
	 * before onCreate.
	 */
	private static InterstitialAd interstitialAd;


	private static final String LOG_TAG = "InterstitialSample";



    /**
     * Ad unit id applied to the single interstitial, and so to every request it makes.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	
	/**
	 * Sets up the interstitial with a listener that only logs, and makes sure both preference keys
	 * have string defaults. No ad is requested here; loading waits for a call to loadInterstitial.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)",
                        getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });

		// Opening Preferences
		mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE); 
		if (mSettings.getString(APP_PREFERENCES_MUSIC, "") == "") {// Записываем значения
			SharedPreferences.Editor editor = mSettings.edit();
			editor.putString(APP_PREFERENCES_MUSIC, "1");
			// commit writes synchronously, so the default exists before any later read of the key.
			editor.commit();
			
		}
		
		if (mSettings.getString(APP_PREFERENCES_BEST_SCORE, "") == "") {// Записываем значения
			SharedPreferences.Editor editor = mSettings.edit();
			editor.putString(APP_PREFERENCES_BEST_SCORE, "0");
			editor.commit();
			
		}
		// Cast needed because getSystemService returns Object.
		v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

	}


    /**
     * А еще реклама
     */
    public static void loadInterstitial() {
        // Load an interstitial ad.

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; the outcome arrives later at onAdLoaded or onAdFailedToLoad, and
        // showInterstitial checks isLoaded at show time.
        interstitialAd.loadAd(adRequest);

    }

    /**
     * Called from the update handler on the engine thread for as long as onShowAd is 1, so several
     * runnables may be posted before the first one clears the flag.
     */
    public void showInterstitial() {
        // Show the ad if it's ready; only posted when called off the main thread.
        Looper looper = Looper.myLooper();
        // On a thread without a looper, myLooper returns null, which also differs from the main
        // looper, so such a thread takes the posting branch.
        if (looper != Looper.getMainLooper()) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("reklana","show");
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // Resetting the flag only here, on the UI thread, stops the repeat posts.
                        // An ad that is not loaded yet is dropped, not retried.
                        onShowAd = 0;

                    } else {
                        Log.d("TAG",
                                "Interstitial ad is not loaded yet");
                        onShowAd = 0;
                    }
                }
            });
        }
    }




	/**
	 * Gets a string error reason from an error code.
	 */
    private String getErrorReason(int errorCode) {
        // Codes outside the four cases return this empty string, so the log line shows empty
        // parentheses.
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }




	@Override
	public Engine onLoadEngine() {

		// Определение ширины и высоты экрана
		res = getResources();
		// The camera and every size threshold in onLoadResources key off these two fields.
		DisplayWidth = res.getDisplayMetrics().widthPixels;
		DisplayHeight = res.getDisplayMetrics().heightPixels;
		
		// The camera spans the full pixel size from the origin. A 1080x1920 screen gives a center
		// of 540,960.
		Camera = new ZoomCamera(0, 0, MainActivity.DisplayWidth,
				MainActivity.DisplayHeight);
		Camera.setCenter(MainActivity.DisplayWidth / 2, MainActivity.DisplayHeight / 2);
		_MainActivity = this;
				
		// Full screen, portrait, stretched to fill by the resolution policy. Music is enabled
		// because onLoadResources builds MainMusic through the engine's music manager.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, 
				new FillResolutionPolicy(), 
				Camera).setNeedsSound(true).setNeedsMusic(true));
	}

	/**
	 * Picks one asset tier from DisplayWidth, then creates the music, fonts and texture regions,
	 * and finally hands every atlas and font to the engine managers. Regions can only be drawn
	 * once their atlases are loaded.
	 */
	@Override
	public void onLoadResources() {
		
		// General parameters

		String MainFolder = "gfxS/"; // small
 		int BgSizeX = 1024;
		int BgSizeY = 2048;
 		int FontSizeSmall = 19;
		int FontSizeMedium = 30;
		int FontSizeLarge = 40;
	
		// The ranges are disjoint, so at most one branch applies. Example: a DisplayWidth of 1080
		// picks gfxX/, fonts 56/88/120 and a 2048x4096 background atlas. Below 480, the gfxS/
		// defaults above are kept, with fonts 19/30/40 and a 1024x2048 atlas.
		if (DisplayWidth < 720 && DisplayWidth >= 480) {
			MainFolder = "gfxS/"; // small
			FontSizeSmall = 28;
			FontSizeMedium = 45;
			FontSizeLarge = 60;
			BgSizeX = 1024;
			BgSizeY = 2048;
		}
		
		if (DisplayWidth < 1080 && DisplayWidth >= 720) {
			MainFolder = "gfxL/"; // large
			FontSizeSmall = 42;
			FontSizeMedium = 65;
			FontSizeLarge = 90;
			BgSizeX = 2048;
			BgSizeY = 2048;
		}
		
		if (DisplayWidth < 1440 && DisplayWidth >= 1080) {
			MainFolder = "gfxX/"; // Large Phone HD
			FontSizeSmall = 56;
			FontSizeMedium = 88;
			FontSizeLarge = 120;
			BgSizeX = 2048;
			BgSizeY = 4096;
		}
		
		// A DisplayWidth of 1440 or more picks gfxXL/, fonts 70/110/120 and the same 2048x4096
		// background atlas as the 1080 tier.
		if (DisplayWidth >= 1440) {
			MainFolder = "gfxXL/";
			FontSizeSmall = 70;
			FontSizeMedium = 110;
			FontSizeLarge = 120;
			BgSizeX = 2048;
			BgSizeY = 4096;
		}
		
		// The base paths must be set before any createFromAsset call, so that bare names such as
		// "BG.png" resolve inside the chosen tier folder.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath(MainFolder);
		PixelPerfectTextureRegionFactory.setAssetBasePath(MainFolder);
		
		Random musicRandom = new Random();
        // nextInt(3) yields 0, 1 or 2, and each value maps to one track; the initial assignment
        // matches case 0.
        int BGRand = musicRandom.nextInt(3);
        String Musica = "sound/Reactor.ogg";
    	if(BGRand == 0) Musica = "sound/Reactor.ogg";
    	if(BGRand == 1) Musica = "sound/Reactor1.ogg";
    	if(BGRand == 2) Musica = "sound/Reactor2.ogg";

		// Sound interface
		
		try {
			// If the asset fails to open, the exception is only logged and MainMusic keeps its
			// previous value, which is null on the first load.
			MainMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this,Musica);
			MainMusic.setLooping(true);
			// Plays at 30 percent of full volume and loops until it is stopped elsewhere.
			MainMusic.setVolume(0.3f);
		} catch (final IOException e) {
			Debug.e(e);
		}

		// Fonts
			
		
		final BitmapTextureAtlas FontSmallTexture = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas FontMediumTexture = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas FontLargeTexture = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontSmall = FontFactory.createFromAsset(FontSmallTexture, this,"fonts/PT_REGULAR.ttf", FontSizeSmall, true, Color.WHITE);
		FontMedium = FontFactory.createFromAsset(FontMediumTexture, this,"fonts/PT_BOLD.ttf", FontSizeMedium, true, Color.WHITE);
		FontLarge = FontFactory.createFromAsset(FontLargeTexture, this,"fonts/PT_BOLD.ttf", FontSizeLarge, true, Color.WHITE);
		
		// HUD
 

		
		final BitmapTextureAtlas HudSprite_01Texture = new BitmapTextureAtlas(128,128,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas HudSprite_02Texture = new BitmapTextureAtlas(128,256,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas HudSprite_04Texture = new BitmapTextureAtlas(128,256,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas HudSprite_05Texture = new BitmapTextureAtlas(128,128,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas HudSprite_08Texture = new BitmapTextureAtlas(128,128,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas PlayerSpriteTexture = new BitmapTextureAtlas(128,256,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas TargetSpriteTexture = new BitmapTextureAtlas(512,512,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas HudPlayTexture = new BitmapTextureAtlas(1024,1024,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas CircleTexture = new BitmapTextureAtlas(256,256,	TextureOptions.BILINEAR_PREMULTIPLYALPHA);
						
		// Only the background atlas changes size with the tier, using the BgSizeX by BgSizeY
		// chosen above.
		final BitmapTextureAtlas BackGround_1_texture = new BitmapTextureAtlas(BgSizeX, BgSizeY,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BackGround_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(BackGround_1_texture, this, "BG.png", 0, 0);

        HudSprite_01 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudSprite_01Texture, this, "HudSprite_01.png", 0, 0);
        // Tiled with 1 column and 2 rows, so each of the two frames is the full image width and
        // half its height.
        HudSprite_02 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HudSprite_02Texture, this, "HudSprite_02.png", 0, 0, 1 ,2);
        HudSprite_04 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HudSprite_04Texture, this, "HudSprite_04.png", 0, 0, 1 ,2);
        HudSprite_05 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudSprite_05Texture, this, "HudSprite_05.png", 0, 0);
        HudSprite_08 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudSprite_08Texture, this, "HudSprite_08.png", 0, 0);
       
        PlayerSprite = PixelPerfectTextureRegionFactory.createFromAsset(PlayerSpriteTexture, this, "Human.png", 0, 0);
        TargetSprite = PixelPerfectTextureRegionFactory.createFromAsset(TargetSpriteTexture, this, "Target.png", 0, 0);

        HudPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HudPlayTexture, this, "play.png", 0, 0);
        Circle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CircleTexture, this, "Circle.png", 0, 0);
		       
        // Atlases must be in the texture manager before their regions render; fonts are loaded
        // into the font manager after their textures.
        mEngine.getTextureManager().loadTextures(FontSmallTexture);
        mEngine.getTextureManager().loadTextures(FontMediumTexture);
        mEngine.getTextureManager().loadTextures(FontLargeTexture);
        
        mEngine.getTextureManager().loadTextures(HudSprite_01Texture);
        mEngine.getTextureManager().loadTextures(HudSprite_02Texture);
        mEngine.getTextureManager().loadTextures(HudSprite_04Texture);
        mEngine.getTextureManager().loadTextures(HudSprite_05Texture);
        mEngine.getTextureManager().loadTextures(HudSprite_08Texture);
        mEngine.getTextureManager().loadTextures(CircleTexture);
        
        mEngine.getTextureManager().loadTextures(PlayerSpriteTexture);
        mEngine.getTextureManager().loadTextures(TargetSpriteTexture);
        
        mEngine.getTextureManager().loadTextures(HudPlayTexture);
        
        mEngine.getTextureManager().loadTextures(BackGround_1_texture);
		
        mEngine.getFontManager().loadFonts(FontSmall);
        mEngine.getFontManager().loadFonts(FontMedium);
        mEngine.getFontManager().loadFonts(FontLarge);	



	}

	@Override
	public Scene onLoadScene() {
		// Builds the single scene returned to the engine and sets the flag that lets the back key
		// through.
		_MainState = new MainState();
		GameLoaded = true;
		// Registering detect here means the flags are polled on every frame from the first scene
		// onward.
		mEngine.registerUpdateHandler(detect);
		return _MainState;
	}

	@Override
	public void onLoadComplete() {
		MainState.ShowMenu();
		// Starts the background request after ShowMenu; that thread reads
		// MainState.MenuScoreValText.
		mainProcessing();
	}

	/**
	 * Runs on the engine update thread once per frame. Each flag is tested in turn, its action is
	 * started, and the flag is cleared so the action fires once.
	 */
	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			// onShowAd is not reset here. showInterstitial clears it only inside the runnable it
			// posts, and only when called off the main thread.
			if (onShowAd == 1) {
				showInterstitial();
			}
			
			if (onVibro == 1) {
				v.vibrate(500);
				onVibro = 0;
			}
			if (onShowleader == 1) {
				show_board();
				onShowleader = 0;
			}

			if (onShowAchivment == 1) {
				show_achivment();
				onShowAchivment = 0;
			}

			// The whole pending value is passed on as the score; add_Score posts the submission to
			// the UI thread.
			if (onAddScore != 0) {
				add_Score(onAddScore);
				onAddScore = 0;
			}

			// Achievements 1, 2, 5, 6 and 10 are incremented by one step; 3, 4, 7, 8 and 9 are
			// unlocked. A flag is cleared only when the client is connected, so a request made
			// while signed out waits for the connection.
			if (achievement_1 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.increment(getGameHelper().getApiClient(),
							getString(R.string.achievement_1), 1);
					achievement_1 = 0;
				}
			}

			if (achievement_2 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.increment(getGameHelper().getApiClient(),
							getString(R.string.achievement_2), 1);
					achievement_2 = 0;
				}
			}

			if (achievement_3 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.unlock(getGameHelper().getApiClient(),
							getString(R.string.achievement_3));
					achievement_3 = 0;
				}
			}

			if (achievement_4 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.unlock(getGameHelper().getApiClient(),
							getString(R.string.achievement_4));
					achievement_4 = 0;
				}
			}

			if (achievement_5 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.increment(getGameHelper().getApiClient(),
							getString(R.string.achievement_5), 1);
					achievement_5 = 0;
				}
			}

			if (achievement_6 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.increment(getGameHelper().getApiClient(),
							getString(R.string.achievement_6), 1);
					achievement_6 = 0;
				}
			}

			if (achievement_7 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.unlock(getGameHelper().getApiClient(),
							getString(R.string.achievement_7));
					achievement_7 = 0;
				}
			}

			if (achievement_8 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.unlock(getGameHelper().getApiClient(),
							getString(R.string.achievement_8));
					achievement_8 = 0;
				}
			}

			if (achievement_9 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.unlock(getGameHelper().getApiClient(),
							getString(R.string.achievement_9));
					achievement_9 = 0;
				}
			}

			if (achievement_10 == 1) {
				if (getGameHelper().getApiClient().isConnected()) {
					Games.Achievements.increment(getGameHelper().getApiClient(),
							getString(R.string.achievement_10), 1);
					achievement_10 = 0;
				}
			}
		}
	};

	/**
	 * Always reports the back key as handled, so the system never acts on it here. Before loading,
	 * a press does nothing; after loading, MainState decides. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (GameLoaded) {
				if (_MainState != null) {
					_MainState.KeyPressed(keyCode, event);
				}
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Used by the exit dialog. Positive calls onDestroy directly, which ends the process; negative
	 * just closes the dialog.
	 */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				onDestroy();// по "Yes(Ок)" принудительный выход
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				// по "No(Нет)" ничего не делаем
				break;
			}
		}
	};

	/**
	 * Shows the yes/no exit prompt wired to dialogClickListener.
	 */
	protected void Destroy() {	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("EXIT?").setPositiveButton("Yes",dialogClickListener).setNegativeButton("No", dialogClickListener).show();
	}


	/**
	 * Killing the process after super.onDestroy also ends the background thread and discards all
	 * static state, so the next launch starts with fresh fields.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy(); 
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * The try only covers posting the runnable. If the player is not signed in, the score is
	 * dropped without notice.
	 */
	public void add_Score(final int Score) {
		try {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getGameHelper().isSignedIn()) {
						Games.Leaderboards
								.submitScore(
										getGameHelper().getApiClient(),
										getString(R.string.leaderboard_space_cooper),
										Score);
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the single leaderboard with request code 0, or shows a "No Login" dialog when not
	 * signed in.
	 */
	public void show_board() {
		try {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getGameHelper().isSignedIn()) {
						startActivityForResult(
								Games.Leaderboards
										.getLeaderboardIntent(
												getGameHelper().getApiClient(),
												getString(R.string.leaderboard_space_cooper)),
								0);
					} else {
						getGameHelper().makeSimpleDialog("No Login");
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the achievements screen with request code 101, with the same "No Login" fallback as
	 * show_board.
	 */
	public void show_achivment() {
		try {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (getGameHelper().isSignedIn()) {
						startActivityForResult(Games.Achievements
								.getAchievementsIntent(getGameHelper()
										.getApiClient()), 101);
					} else {
						getGameHelper().makeSimpleDialog("No Login");
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// WEB

	private Runnable doBackgroundThreadProcessing = new Runnable() {

		// Runs on the thread named "Background" started by mainProcessing, keeping the blocking
		// network call off the UI thread.
		public void run() {

			backgroundThreadProcessing();

		}

	};

	/**
	 * Each call starts a new thread; onLoadComplete makes the only call here, so the request is
	 * sent once per launch.
	 */
	private void mainProcessing() {

		Thread thread = new Thread(null, doBackgroundThreadProcessing,
				"Background");

		thread.start();

	}

	/**
	 * Builds one GET request with a derived install id, screen size, locale, local date and time
	 * and the menu score text. The response and any I/O error are ignored, so the game is
	 * unaffected either way.
	 */
	private void backgroundThreadProcessing() {

		String Tag = "HTTP";
		TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts January as 0, hence the +1.
		int month = c.get(Calendar.MONTH)+1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.HOUR_OF_DAY is the 24-hour field (0–23), and minutes are not zero-padded, so
		// 14:05 is sent as "14:5".
		int HOUR = c.get(Calendar.HOUR_OF_DAY);
		int MINUTE = c.get(Calendar.MINUTE);
		String Date = day+"."+month+"."+year;
		String Time = HOUR+":"+MINUTE;
		
		// The Device ID (IMEI) is returned for GSM devices and the MEID or ESN
		// for CDMA devices. Return null if device ID is not available. An
		// String
		// requires the READ_PHONE_STATE permission.
		String tmDevice = "" + tm.getDeviceId();

		// The ICC ID for a GSM SIM is encoded in BCD (both as nibble swapped
		// string retrieved from the SIM and the decoded version after swapping).
		// If the device ID is available but not the SIM serial number (e.g. on
		// CDMA), return a number based constructed from the device ID. Returns
		// null if neither the SIM serial number or device ID are available. An
		// String requires the READ_PHONE_STATE permission.
		String tmSerial = "" + tm.getSimSerialNumber();
		// The Android ID (a random number created at first boot-up) is returned
		// for GSM and CDMA devices, and null if not available. An String
		String androidId = ""
				+ Settings.Secure.getString(
						getContentResolver(),
						Settings.Secure.ANDROID_ID);
		String localeName = Locale.getDefault().toString();
		
		// High 64 bits: the Android ID hash, sign-extended from int. Low 64 bits: the device hash
		// in the upper half and the serial hash in the lower half. The mask stops a negative
		// serial hash such as -1 from sign-extending to all ones and wiping out the device bits.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		String deviceId = deviceUuid.toString();

		// Resolution is sent as WIDTHxHEIGHT (for example 1080X1920), the locale as
		// Locale.toString (for example en_US), and the score as the menu text at this moment.
		String URLQ = "http://www.stats.example/?Type=3&install="
				+ deviceId
				+ "&resolution="
				+ DisplayWidth
				+ "X"
				+ DisplayHeight
				+ "&lang="
				+ localeName
				+ "&Date="
				+ Date
				+ "&Time="
				+ Time
				+ "&OtherInfo="
				+ MainState.MenuScoreValText.getText();
		Log.d("URLQ", URLQ);
		
		Log.d(Tag, URLQ);

		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(URLQ);

		// Get the response entity
		try {
			// Only sending the request matters; the entity is fetched and dropped, and both
			// exception types are caught without action.
			httpclient.execute(httpget).getEntity();

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

	}

}
