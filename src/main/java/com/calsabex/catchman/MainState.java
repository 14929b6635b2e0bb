/*
 * Runs the game's two screens, a menu scene and a play scene, which it attaches as children. It
 * forwards each touch to whichever of them GameState selects. Everything is held in static fields,
 * and HUDINIT must run before APPINIT and GameINIT because they read the texts and sprites it
 * creates. During play, an update handler on the game scene spawns targets and circles from pools
 * on frame timers, and taps on a full-screen rectangle spawn a player and a line while lowering a
 * counter. The round ends once that counter goes below zero. Three of the pools record every
 * object they create in arrays, so NewGame can recycle whatever is still out, and FinishGame
 * compares the score with the stored best and returns to the menu.
 */
package com.calsabex.catchman;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.PixelPerfectSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.pool.GenericPool;

public class MainState extends Scene {
	/**
	 * Both scenes are created when the class loads; the constructor attaches them.
	 */
	public static MenuScene _Menu = new MenuScene();
	public static GameScene _Game = new GameScene();
	/**
	 * Copied once when the class loads, so MainActivity's display size must already be set before
	 * MainState is first used.
	 */
	public static float _DisplayWidth = MainActivity.DisplayWidth;
	public static float _DisplayHeight = MainActivity.DisplayHeight;
	/**
	 * Filled by the pool allocators below; targetNum, PlayerNum and PlayerLineNum give how many
	 * slots are in use.
	 */
	public static Target[] Targets = new Target[100];
	public static Player[] Players = new Player[100];
	public static PlayerLine[] _PlayerLine = new PlayerLine[100];

	/**
	 * Decides which child scene receives touches in onSceneTouchEvent and how KeyPressed branches.
	 */
	public static int GameState;
	private static final int MENU_STATE = 0;
	private static final int GAME_STATE = 1;

	public static int Music = 0;
	public static int MusicPause = 0;
	/**
	 * Starts at 1, so the spawn handler does nothing until NewGame calls PauseOff.
	 */
	public static int Pause = 1;
	public static int finish_count = 0;
	public static int targetNum = 0;
	public static int PlayerNum = 0;
	public static int PlayerLineNum = 0;
	/**
	 * 0.75% of the display width, e.g. 800 px gives a step of 6.
	 */
	public static float _Step = _DisplayWidth * 0.0075f;
	/**
	 * Counted in frames: the first circle of a session appears after 100 unpaused updates, then
	 * one every 2.
	 */
	public static float CircleTimeOut = 100f;
	/**
	 * Zero means a target spawns on the very first unpaused update.
	 */
	public static float TargetTimeOut = 0;
	/**
	 * One background instance is shared by both scenes in HUDINIT.
	 */
	public static final ParallaxBackground background = new ParallaxBackground(0, 0, 0);
	public static int BoomCount = 0;
	public static MusicControl MusicStopMenu;

	public static Rectangle GameTouchArea;

	public static Sprite ChalMenu;
	public static Sprite MenuGame;
	public static Text TitleTextMenu;
	public static Text MenuScoreText;
	public static Sprite HudPlay;
	public static Sprite LeaderMenu;
	public static AnimatedSprite GamePause;

	public static ChangeableText GameScoreValText;
	public static ChangeableText GameHumanValText;
	public static ChangeableText MenuScoreValText;

	public static Sprite GameHumanHuD;
	/**
	 * A parallax factor of 0 keeps the background image from scrolling.
	 */
	public static ParallaxBackground.ParallaxEntity _BgEnt1 = new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, MainActivity.BackGround_1));
	public static PixelPerfectSprite TestPlayer;
	public static PixelPerfectSprite _Player;

	// Takes a circle from the pool and initializes it
	private Circle GetNewCircle() {
		final Circle _Circle = _Circle_Pool.obtainPoolItem();
		_Circle.Init();
		return _Circle;
	}

	// Takes a target from the pool and initializes it
	private Target GetNewTarget() {
		final Target _Target = _Target_Pool.obtainPoolItem();
		_Target.Init();
		return _Target;
	}

	// Takes a player from the pool and places it at the given position
	private Player GetNewPlayer(float Pos) {
		final Player _Player = _Player_Pool.obtainPoolItem();
		_Player.Init(Pos);
		return _Player;
	}

	// Takes a player line from the pool and places it at the given position
	private PlayerLine GetNewPlayerLine(float Pos) {
		final PlayerLine _PlayerLine = _PlayerLine_Pool.obtainPoolItem();
		_PlayerLine.Init(Pos);
		return _PlayerLine;
	}

	/**
	 * Circles are not recorded in an array, so NewGame's recycling loops do not cover them.
	 */
	public static final GenericPool<Circle> _Circle_Pool = new GenericPool<Circle>() {
		@Override
		protected Circle onAllocatePoolItem() {

			return new Circle(0, 0, MainActivity.Circle);
		}
	};

	// Every allocated target is also remembered in Targets so it can be recycled on a new game
	public static final GenericPool<Target> _Target_Pool = new GenericPool<Target>() {
		@Override
		protected Target onAllocatePoolItem() {

			// GenericPool calls this only when it has no recycled item free, so targetNum counts
			// distinct Target objects ever created, and the slot just filled is returned.
			Targets[targetNum] = new Target(0, 0, MainActivity.PlayerSprite);
			targetNum++;

			return Targets[targetNum - 1];

		}
	};

	// Every allocated player is also remembered in Players so it can be recycled on a new game
	public static final GenericPool<Player> _Player_Pool = new GenericPool<Player>() {
		@Override
		protected Player onAllocatePoolItem() {

			Players[PlayerNum] = new Player(0, 0, MainActivity.PlayerSprite);
			PlayerNum++;

			return Players[PlayerNum - 1];

		}
	};

	// Every allocated line is also remembered in _PlayerLine so it can be recycled on a new game
	public static final GenericPool<PlayerLine> _PlayerLine_Pool = new GenericPool<PlayerLine>() {
		@Override
		protected PlayerLine onAllocatePoolItem() {
			_PlayerLine[PlayerLineNum] = new PlayerLine(0, 0, 0, 0);
			PlayerLineNum++;

			return _PlayerLine[PlayerLineNum - 1];
		}
	};

	public MainState() {

		this.attachChild(_Menu);
		this.attachChild(_Game);
		HUDINIT();
		APPINIT();
		GameINIT();
		// Registered on _Game, so PauseOn's setIgnoreUpdate(true) also stops this handler; the
		// Pause check is a second guard.
		_Game.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				if (Pause == 0) {

					// Spawn timers count frames
					if (TargetTimeOut > 0) {
						TargetTimeOut--;
					}
					if (TargetTimeOut == 0) {
						GetNewTarget();
						TargetTimeOut = 150;
					}

					if (CircleTimeOut > 0) {
						CircleTimeOut--;
					}
					if (CircleTimeOut == 0) {
						GetNewCircle();
						CircleTimeOut = 2;
					}

					// The counter is read back from its text every frame; NewGame sets it to "1",
					// so with no other change the second tap makes it -1 and ends the round.
					if (Integer.parseInt(GameHumanValText.getText()) < 0) {
						FinishGame();
					}

				}

			}
		});

	}

	// Creates the menu and game HUD elements
	public void HUDINIT() {

		_Menu.setBackgroundEnabled(true);
		_Game.setBackgroundEnabled(true);
		background.attachParallaxEntity(_BgEnt1);
		_Game.setBackground(background);
		_Menu.setBackground(background);

		MusicStopMenu = new MusicControl(0, 0, MainActivity.HudSprite_04);

		_Menu.attachChild(MusicStopMenu);
		_Menu.registerTouchArea(MusicStopMenu);
		// Offsets the button by half its own size from the top-left corner, replacing the position
		// its constructor set.
		float MusicStoppX = MusicStopMenu.getWidth() / 2;
		float MusicStoppY = MusicStopMenu.getHeight() / 2;

		MusicStopMenu.setPosition(MusicStoppX, MusicStoppY);

		MenuGame = new Sprite(0, 0, MainActivity.HudSprite_01) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Leaves Pause unchanged; the volume is restored because pausing mutes the
					// music.
					ShowMenu();
					MainActivity.MainMusic.setVolume(0.3f);

				}

				return true;
			}
		};

		MenuGame.setPosition(MusicStopMenu.getWidth() / 2, MusicStopMenu.getHeight() / 2);
		_Game.attachChild(MenuGame);
		_Game.registerTouchArea(MenuGame);
		// Pause button: frame 0 while playing, frame 1 while paused
		GamePause = new AnimatedSprite(0, 0, MainActivity.HudSprite_02) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Pause toggles between 0 and 1; other values are ignored. Music is muted
					// while paused.
					if (Pause == 0) {
						PauseOn();
						MainActivity.MainMusic.setVolume(0);

					} else if (Pause == 1) {
						PauseOff();
						MainActivity.MainMusic.setVolume(0.3f);
					}
				}
				return true;
			}
		};

		// Keeps a margin of half a button width from the right edge.
		GamePause.setPosition(_DisplayWidth - GamePause.getWidth() * 1.5f, GamePause.getWidth() / 2);
		_Game.attachChild(GamePause);
		_Game.registerTouchArea(GamePause);

		LeaderMenu = new Sprite(0, 0, MainActivity.HudSprite_05) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Only raises a flag on MainActivity; nothing is shown from here.
					MainActivity.onShowleader = 1;
				}
				return true;
			}
		};

		float LeaderpX = _DisplayWidth - LeaderMenu.getWidth() * 1.5f;
		float LeaderpY = LeaderMenu.getWidth() / 2;

		LeaderMenu.setPosition(LeaderpX, LeaderpY);
		_Menu.attachChild(LeaderMenu);
		_Menu.registerTouchArea(LeaderMenu);

		ChalMenu = new Sprite(0, 0, MainActivity.HudSprite_08) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					MainActivity.onShowAchivment = 1;
				}
				return true;
			}
		};

		// The 2.66 factor places this button to the left of the leaderboard button in the same
		// row.
		float ChalpX = _DisplayWidth - ChalMenu.getWidth() * 2.66f;
		float ChalpY = ChalMenu.getWidth() / 2;
		ChalMenu.setPosition(ChalpX, ChalpY);
		_Menu.attachChild(ChalMenu);
		_Menu.registerTouchArea(ChalMenu);

		// The last argument caps the text at 10 characters.
		GameScoreValText = new ChangeableText(0, 0, MainActivity.FontLarge, "", HorizontalAlign.CENTER, 10);
		GameScoreValText.setColor(1, 1, 1);
		// Score sits to the left of the pause button
		GameScoreValText.setPosition(GamePause.getX() - GamePause.getWidth()*0.7f - GameScoreValText.getWidth(), LeaderpY - GameScoreValText.getHeight() / 5);
		_Game.attachChild(GameScoreValText);

		GameHumanValText = new ChangeableText(0, 0, MainActivity.FontLarge, "", HorizontalAlign.CENTER, 10);
		GameHumanHuD = new Sprite(0, 0, MainActivity.PlayerSprite);
		GameHumanValText.setColor(1, 1, 1);
		GameHumanHuD.setHeight(ChalMenu.getHeight());
		// The icon is a narrow figure, its width being 1/2.7 of its height, e.g. height 54 gives
		// width 20.
		GameHumanHuD.setWidth(GameHumanHuD.getHeight() / 2.7f);
		GameHumanHuD.setRotation(180);
		GameHumanHuD.setPosition(GameHumanHuD.getWidth() * 4 + GameHumanHuD.getWidth() / 2, GameHumanHuD.getHeight() / -2.5f);
		_Game.attachChild(GameHumanHuD);
		GameHumanValText.setPosition(GameHumanHuD.getX() + GameHumanHuD.getWidth() * 1.3f, LeaderMenu.getWidth() / 2 - GameScoreValText.getHeight() / 5);
		_Game.attachChild(GameHumanValText);

		TitleTextMenu = new Text(0, 0, MainActivity.FontLarge, "Catch Man");
		float TitlepX = (_DisplayWidth / 2 - TitleTextMenu.getWidth() / 2);
		float TitlepY = (_DisplayWidth / 6);
		TitleTextMenu.setColor(1, 1, 1);
		TitleTextMenu.setPosition(TitlepX, TitlepY + _DisplayWidth / 12);
		_Menu.attachChild(TitleTextMenu);

		HudPlay = new Sprite(0, 0, MainActivity.HudPlay) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					ShowGame();
					// NewGame ends with PauseOff, so play starts at once.
					NewGame();

				}

				return true;
			}
		};
		HudPlay.setPosition(_DisplayWidth / 2 - HudPlay.getWidth() / 2, HudPlay.getHeight() / 2 + TitlepY);
		_Menu.attachChild(HudPlay);
		_Menu.registerTouchArea(HudPlay);

		MenuScoreText = new Text(0, 0, MainActivity.FontSmall, "BEST SCORE");
		MenuScoreValText = new ChangeableText(0, 0, MainActivity.FontLarge, "", HorizontalAlign.CENTER, 10);
		MenuScoreText.setColor(1, 1, 1);
		MenuScoreValText.setColor(1, 1, 1);
		MenuScoreText.setPosition(_DisplayWidth / 2 - MenuScoreText.getWidth() / 2, HudPlay.getHeight() * 1.4f + TitlepY + _DisplayHeight / 12);
		MenuScoreValText.setPosition(_DisplayWidth / 2 - MenuScoreValText.getWidth() / 2, MenuScoreText.getY() + MenuScoreText.getHeight() * 1.2f);
		_Menu.attachChild(MenuScoreText);
		_Menu.attachChild(MenuScoreValText);

	}

	// Applies the stored settings
	public void APPINIT() {
		// Both settings are stored as strings and parsed here.
		final int _PREFERENCES_MUSIC = Integer.parseInt(MainActivity.mSettings.getString(MainActivity.APP_PREFERENCES_MUSIC, ""));
		final int _PREFERENCES_BEST_SCORE = Integer.parseInt(MainActivity.mSettings.getString(MainActivity.APP_PREFERENCES_BEST_SCORE, ""));
		MenuScoreValText.setText("" + _PREFERENCES_BEST_SCORE);
		MenuScoreValText.setPosition(_DisplayWidth / 2 - MenuScoreValText.getWidth() * 0.55f, MenuScoreValText.getY());

		// Only 0 and 1 have an effect; for 0 the music is started and then MusicOff pauses it and
		// writes "0" back.
		if (_PREFERENCES_MUSIC == 0) {
			MainActivity.MainMusic.play();
			MusicOff();
			Log.d("MUZICA", "OFFFF");
		}
		if (_PREFERENCES_MUSIC == 1) {
			MusicOn();
			Log.d("MUZICA", "ONNN");
		}
	}

	// Creates the invisible full-screen touch area of the game
	public void GameINIT() {

		GameTouchArea = new Rectangle(0, 0, _DisplayWidth, _DisplayHeight) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					if (Pause != 1) {
						// The rectangle sits at the origin and covers the screen, so its local X
						// equals the scene X where the player and line are placed.
						GetNewPlayer(pTouchAreaLocalX);
						GetNewPlayerLine(pTouchAreaLocalX);
						GameHumanValText.setText("" + (Integer.parseInt(GameHumanValText.getText()) - 1));
						// Re-anchored because the text width changes with the number of digits.
						GameHumanValText.setPosition(GameHumanHuD.getX() + GameHumanHuD.getWidth() * 2.5f, LeaderMenu.getWidth() / 2 - GameScoreValText.getHeight() / 4);

					}

				}
				return true;
			}
		};
		GameTouchArea.setAlpha(0);
		_Game.attachChild(GameTouchArea);
		_Game.registerTouchArea(GameTouchArea);

		TestPlayer = new PixelPerfectSprite(0, 0, MainActivity.PlayerSprite);

	}

	// Recycles all active objects and resets the counters
	public void NewGame() {
		// Only items with Recycled == 0 go back to the pool, so no object enters the pool twice in
		// one reset.
		for (int i = 0; i < targetNum; i++) {
			if (Targets[i].Recycled == 0) {
				_Target_Pool.recyclePoolItem(Targets[i]);
				Targets[i].Recycled = 1;
				Targets[i].setIgnoreUpdate(true);
				Targets[i].setVisible(false);
				// Speeds reset to base values, e.g. width 800 gives 800/150 ≈ 5.33 for targets;
				// players and lines use height/50.
				Targets[i].RandSpeed = _DisplayWidth / 150;
			}
		}

		for (int i = 0; i < PlayerNum; i++) {
			if (Players[i].Recycled == 0) {
				_Player_Pool.recyclePoolItem(Players[i]);
				Players[i].Recycled = 1;
				Players[i].setIgnoreUpdate(true);
				Players[i].setVisible(false);
				Players[i].RandSpeed = _DisplayHeight / 50;
			}
		}

		for (int i = 0; i < PlayerLineNum; i++) {
			if (_PlayerLine[i].Recycled == 0) {
				_PlayerLine_Pool.recyclePoolItem(_PlayerLine[i]);
				_PlayerLine[i].Recycled = 1;
				_PlayerLine[i].setIgnoreUpdate(true);
				_PlayerLine[i].setVisible(false);
				_PlayerLine[i].RandSpeed = _DisplayHeight / 50;
			}
		}
		GameScoreValText.setText("0");
		GameScoreValText.setPosition(GamePause.getX() - GamePause.getWidth()*0.7f - GameScoreValText.getWidth(), GameScoreValText.getY());
		// The round starts with a counter of 1.
		GameHumanValText.setText("1");
		GameHumanValText.setPosition(GameHumanHuD.getX() + GameHumanHuD.getWidth() * 2.5f, LeaderMenu.getWidth() / 2 - GameScoreValText.getHeight() / 4);
		PauseOff();

		// finish_count is only raised in FinishGame, so the interstitial loads before the first
		// game (0), the second (1), and then games where the count is 4, 8, 12 and so on.
		if (finish_count % 4 == 0 || finish_count == 1) {

			MainActivity.loadInterstitial();

		}

	}

	// Ends the round, stores a new best score and returns to the menu
	public void FinishGame() {
		// Queued to the engine's update thread, so the texts and scenes are changed between frames
		// rather than during the current update.
		MainActivity.mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				MainActivity.onVibro = 1;
				finish_count++;

				// Both scores are parsed from the on-screen texts, which are the only place they
				// are held here.
				final int LevelScore = Integer.parseInt(GameScoreValText.getText());
				final int BestScore = Integer.parseInt(MenuScoreValText.getText());

				if (LevelScore > BestScore) {

					MenuScoreValText.setText("" + LevelScore);
					MenuScoreValText.setPosition(_DisplayWidth / 2 - MenuScoreValText.getWidth() * 0.55f, MenuScoreValText.getY());

					// Stored as a string, matching how APPINIT reads it back.
					final SharedPreferences.Editor editor = MainActivity.mSettings.edit();
					editor.putString(MainActivity.APP_PREFERENCES_BEST_SCORE, "" + LevelScore);
					editor.commit();

					MainActivity.onAddScore = LevelScore;

					// Beating an earlier, non-zero record
					if (BestScore != 0) {
						MainActivity.achievement_4 = 1;
					}
				}

				PauseOn();
				ShowMenu();

				// Every third finished round
				if (finish_count % 3 == 0) {
					MainActivity.onShowAd = 1;
				}

				// These flags are raised after every finished round, regardless of score.
				MainActivity.achievement_1 = 1;
				MainActivity.achievement_5 = 1;
				MainActivity.achievement_10 = 1;

			}
		});
	}

	/**
	 * Stopping updates on _Game halts the spawn handler; frame 1 shows the paused icon.
	 */
	public static void PauseOn() {
		_Game.setIgnoreUpdate(true);
		Pause = 1;
		GamePause.stopAnimation(1);

	}

	public static void PauseOff() {

		_Game.setIgnoreUpdate(false);
		Pause = 0;

		// Frame 0 shows the playing icon.
		GamePause.stopAnimation(0);

		Log.d("PAUSE", 1 + "");

	}

	// Turns music on and stores the setting
	public static void MusicOn() {
		// Frame 1 marks music as on, and "1" is what APPINIT reads on the next start.
		Music = 1;
		MainActivity.MainMusic.play();
		MusicStopMenu.stopAnimation(1);
		final SharedPreferences.Editor editor = MainActivity.mSettings.edit();
		editor.putString(MainActivity.APP_PREFERENCES_MUSIC, "1");
		editor.commit();

	}

	// Turns music off and stores the setting
	public static void MusicOff() {
		Music = 0;
		MainActivity.MainMusic.pause();
		MusicStopMenu.stopAnimation(0);
		final SharedPreferences.Editor editor = MainActivity.mSettings.edit();
		editor.putString(MainActivity.APP_PREFERENCES_MUSIC, "0");
		editor.commit();

	}

	public static void ShowGame() {
		_Menu.Hide();
		_Game.Show();
		// From now on, touches go to _Game.
		GameState = GAME_STATE;

	}

	public static void ShowMenu() {
		_Menu.Show();
		_Game.Hide();
		GameState = MENU_STATE;

	}

	// Forwards touches to the scene that is currently shown
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Any other GameState value drops the touch, but it is still reported as handled.
		switch (GameState) {
			case MENU_STATE:
				_Menu.onSceneTouchEvent(pSceneTouchEvent);
				break;
			case GAME_STATE:
				_Game.onSceneTouchEvent(pSceneTouchEvent);
				break;
		}

		return true;
	}

	/**
	 * keyCode is not examined and both branches do the same thing, so any key routed here closes
	 * the activity.
	 */
	public void KeyPressed(final int keyCode, final KeyEvent event) {
		switch (GameState) {
			case MENU_STATE:
				MainActivity._MainActivity.Destroy();
				break;
			case GAME_STATE:
				MainActivity._MainActivity.Destroy();
				break;
		}
	}
}
