/*
 * Android game activity built on AndEngine: it sets up a fixed 480x800 portrait camera with a HUD,
 * loads shared textures, music and sound, shows a splash scene, and prepares the menu, baby and
 * leg-doctor scenes in the background. Other classes reach it through the static instance, for its
 * scenes, texture regions, preferences, ad calls and helpers that turn percentages into screen
 * coordinates. The engine drives the order of calls: engine options first, then resources, then
 * the first scene. The screen size fields set at startup are the base for every sprite and
 * particle size, and the back key routes to whichever prepared scene is current.
 */
package com.norrerel.leg.surgeon.kids.doctor;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.leg.surgeon.kids.doctor.bgwork.AsyncTaskLoader;
import com.norrerel.leg.surgeon.kids.doctor.interfaces.IAsyncCallback;
import com.norrerel.leg.surgeon.kids.doctor.manager.ResourcesManager;
import com.norrerel.leg.surgeon.kids.doctor.manager.SceneManager;
import com.norrerel.leg.surgeon.kids.doctor.scene.BabyScene;
import com.norrerel.leg.surgeon.kids.doctor.scene.LegDoctorScene;
import com.norrerel.leg.surgeon.kids.doctor.scene.MenuScene;
import com.norrerel.leg.surgeon.kids.doctor.scene.SplashScene;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameAnimatedSprite;
import com.norrerel.leg.surgeon.kids.doctor.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class Game extends SimpleLayoutGameActivity {
	/**
	 * Logical design size in pixels, set once in initializeVariables; getSize scales every
	 * percentage against these two values, not the device's real resolution.
	 */
	private static int screenWidth;
	private static int screenHeight;
	private HUD hud;
	public ZoomCamera m_Camera;
	/**
	 * Set in onCreateEngineOptions before anything else, so scenes and managers can call
	 * getGameInstance during resource loading.
	 */
	private static Game instance;
	private MenuScene menuScreen;
	private TextureRegion[] splashResourceRegion;
	private SharedPreferences saveData;
	private SharedPreferences.Editor editData;
	private BabyScene babyScreen;
	private LegDoctorScene legDoctorScreen;
	private TiledTextureRegion transImgRegion;
	private TiledTextureRegion dialogRegion;
	private Music[] music;
	private Sound[] sound;
	private TextureRegion particleRegion;
	private TiledTextureRegion helpingImgsRegion;
	private PointParticleEmitter particleEmitter;
	private ImageView viewForEat;
	/**
	 * Created on the UI thread, so it stays null until the runnable queued in initializeVariables
	 * has run.
	 */
	protected Handler handler;
	private StartAppAd startAppAd = new StartAppAd(this);

	public static Game getGameInstance() {
		return instance;
	}

	// -------------
	// ENGINE SETUP
	// -------------
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The ad SDK is set up first, before the engine or any resource exists.
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		instance = this;
		initializeVariables();
		// The engine calls this before onCreateResources, so the camera and HUD built here already
		// exist when resources are loaded.
		return setEngineAndCamera();
	}

	private void initializeVariables() {
		screenWidth = 480;
		screenHeight = 800;
		hud = new HUD();
		runOnUiThread(new Runnable() {
			public void run() {
				// The Handler is made inside the UI runnable so it binds to the main thread's
				// looper, not the thread the engine calls this method on.
				handler = new Handler();
			}
		});
	}

	public Handler getGameHandler() {
		return handler;
	}

	private EngineOptions setEngineAndCamera() {
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);
		// With bounds enabled, camera moves and zooms stay inside the bounds rectangle, which is
		// set elsewhere.
		m_Camera.setBoundsEnabled(true);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				m_Camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		// Must run before any getResourceManager() call below, since every region, music and sound
		// load goes through the prepared manager.
		ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
		// Starts the background load of the three main scenes; their resources are only ready
		// after the async task runs and the 0.01 s timer fires, so the scene getters can return
		// null until then.
		loadGameAsset(0.01f);
		particleRegion = initializeParticleSystem("gfx/splash_screen/particle_point.png");
		// Resets soundInfo to 0 on every launch, so onResumeGame plays music unless something
		// later stores 1.
		saveData();
		setSplashResourceRegion(new TextureRegion[] { getResourceManager().getSimpleRegion(480, 800,
				"gfx/splash_screen/splash_bg.png") });
		transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 4);
		helpingImgsRegion = getResourceManager().getAnimatedRegion("gfx/final_screen/", "helping_img.xml",
				new int[1], 8);
		// The render surface layout is already in place at this point, so the image view from that
		// layout can be looked up here.
		setViewForEat(findViewById(R.id.image_for_eat));
		setMusic(getResourceManager().loadMusicResource(new String[] { "themeSound.ogg" }));
		setSound(getResourceManager().loadSoundResource(new String[] { "click.ogg" }));
	}

	public TiledTextureRegion getHelpingImgsResource() {
		return helpingImgsRegion;
	}

	public TiledTextureRegion getTransparentResource() {
		return transImgRegion;
	}

	public TiledTextureRegion getDialogResource() {
		return dialogRegion;
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TextureRegion getParticleRegion() {
		return particleRegion;
	}

	public void setMusic(Music[] themeMusic) {
		music = themeMusic;
	}

	public Music[] getMusic() {
		return music;
	}

	public void setSound(Sound[] sound) {
		this.sound = sound;
	}

	public Sound[] getSound() {
		return sound;
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat) {
		this.viewForEat = viewForEat;
	}

	// ----------------
	// START SCENE
	// ----------------
	@Override
	public Scene onCreateScene() {
		// The splash scene is built synchronously; the other scenes come from loadGameAsset.
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();
		return splashScene;
	}

	private void loadGameAsset(final float delay) {
		final IAsyncCallback callback = new IAsyncCallback() {
			@Override
			public void workToDo() {
				// The timer hands the work from the background task to the engine's update thread,
				// which is where the scenes are built.
				Game.this.mEngine.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Unregistered on its first tick, so the three scenes are created once,
						// not every 0.01 s.
						Game.this.mEngine.unregisterUpdateHandler(pTimerHandler);
						menuScreenResource();
						babyScreenResource();
						legDoctorScreenResource();
					}
				}));
			}

			@Override
			public void onComplete() {
			}
		};
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// AsyncTask-style loaders are started from the UI thread, hence the wrapper.
				new AsyncTaskLoader().execute(callback);
			}
		});
	}


	// ------------------------------------------------------------------------------------//

	private void legDoctorScreenResource() {
		legDoctorScreen = new LegDoctorScene();
		legDoctorScreen.createResource();
	}

	public LegDoctorScene getLegDoctorScene() {
		return legDoctorScreen;
	}

	// ---------------------------------------------------------------------------------//

	private void babyScreenResource() {
		babyScreen = new BabyScene();
		babyScreen.createResource();
	}

	public BabyScene getBabyScene() {
		return babyScreen;
	}

	// ---------------------------------------------------------------------------------//

	private void menuScreenResource() {
		menuScreen = new MenuScene();
		menuScreen.createResource();
	}

	public MenuScene getMenuScene() {
		return menuScreen;
	}

	// ---------------------------------------------------------------------------------//

	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
		this.splashResourceRegion = splashResourceRegion;
	}

	// ---------------------------------------------------------------------------------//
	private void saveData() {
		// Private preferences file "Data"; one editor is kept and handed out by getEditor, so
		// callers must commit their own changes.
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		editData.putInt("soundInfo", 0);
		editData.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return saveData;
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	// ---------------------------------------------------------------------------------//

	public HUD getHud() {
		return hud;
	}

	public void clearHud() {
		// The HUD is changed on the engine's update thread, not on the caller's thread, because
		// the engine updates and draws its children on that thread.
		runOnUpdateThread(new Runnable() {
			public void run() {
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();
			}
		});
	}

	// ---------------------------------------------------------------------------------//

	public float getSize(String dimension, float size) {
		// Only "w" selects the width; any other string falls to the height. Example: getSize("w",
		// 50) = 0.5 * 480 = 240, and getSize("h", 5) = 0.05 * 800 = 40. A null dimension throws
		// NullPointerException.
		if (dimension.equals("w")) {
			return ((size / 100.0f) * screenWidth);
		} else {
			return ((size / 100.0f) * screenHeight);
		}
	}

	// ---------------------------------------------------------------------------------//
	// KEY EVENT HANDLER
	// ---------------------------------------------------------------------------------//

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each back press forwards to the StartAppAd object and then reloads an ad, before any
			// dialog is shown.
			startAppAd.onBackPressed();
			showStartAppAd();
			// Scenes are compared with equals against the getters; a getter that is still null
			// never matches, so no dialog opens before the background load ends.
			if (getSceneManager().getCurrentScene() != null) {
				if (getSceneManager().getCurrentScene().equals(getMenuScene())) {
					getMenuScene().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(getBabyScene())) {
					getBabyScene().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(getLegDoctorScene())) {
					getLegDoctorScene().appearDialog();
				}
			}
		}
		// Always returns false, whatever the key.
		return false;
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	// ---------------------------------------------------------------------------------//

	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The ad views are created here because the engine asks for the render surface id only
		// once the XML layout is set, so lay_admob_banner can already be found.
		loadAdMobLatest();
		startAppAd = new StartAppAd(this);
		return R.id.xmllayoutRenderSurfaceView;// andengine layout id in xml
	}

	private InterstitialAd adMobInterstitial;
	private AdView adViewAdMobBanner;

	private void loadAdMobLatest() {
		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(this.getString(R.string.add_mob_id));
		// The banner is added to the layout container from the XML file and loaded at once; the
		// interstitial only gets its unit id here and is loaded on demand.
		RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());

		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(this.getString(R.string.add_mob_intersial_id));
	}

	public void showAdMobInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread, because the ad views must be touched from there.
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				} else {
					// Not loaded yet: request an ad before trying to show it
					AdRequest adReq = new AdRequest.Builder().build();
					adMobInterstitial.loadAd(adReq);
					adMobInterstitial.show();
				}
			}
		});
	}

	public void invisibleAdmob() {
		runOnUiThread(new Runnable() {
			public void run() {
				// INVISIBLE hides the banner but keeps its space in the layout.
				adViewAdMobBanner.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void visibleAdmob() {
		runOnUiThread(new Runnable() {
			public void run() {
				adViewAdMobBanner.setVisibility(View.VISIBLE);
			}
		});
	}

	// ---------------------------------------------------------------------------------//

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		// Index 0 is themeSound.ogg, the only entry loaded in onCreateResources.
		getMusic()[0].pause();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// Music plays again on every resume unless soundInfo is 1; master volumes go to 0.1 and
		// the theme track to 0.5.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.1f);
			getMusic()[0].setVolume(0.5f);
			getMusic()[0].play();
			getMusic()[0].setLooping(true);
		}
	}

	// ---------------------------------------------------------------------------------//

	public ZoomCamera getCamera() {
		return m_Camera;
	}

	public TextureRegion initializeParticleSystem(String imgPath) {
		// Each call builds its own 512x512 atlas holding just this one image, using bilinear
		// filtering.
		BuildableBitmapTextureAtlas buildable = new BuildableBitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		TextureRegion particleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildable, this, imgPath);
		try {
			int edgeSpacing = 1;
			int rowSpacing = 1;
			// The three builder arguments are 0 border spacing, then 1 for the spacing between
			// sources and 1 for their padding.
			buildable.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, edgeSpacing,
					rowSpacing));
			buildable.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// If building fails, the stack trace is printed and the region is still returned, from
			// an atlas that was never built or loaded.
			e.printStackTrace();
		}
		return particleTextureRegion;
	}

	public void setParticlePos(float xPos, float yPos) {
		// Only works after particleSystem has been called, because that method creates the
		// emitter; each new system replaces the emitter this method moves.
		particleEmitter.setCenter(xPos, yPos);
	}

	public BatchedSpriteParticleSystem particleSystem(float delay, float length, int particleCount, float fromScale,
			float toScale, TextureRegion textureRegion, float rotationX, float rotationY) {
		// The emitter starts far off screen to the left: x = -3 * 480 = -1440, y = 0.05 * 800 =
		// 40.
		particleEmitter = new PointParticleEmitter(getSize("w", -300), getSize("h", 5));
		// Spawns between 10 and 50 particles per second, with at most particleCount alive at once.
		BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10, 50,
				particleCount, textureRegion, getVertexBufferObjectManager());
		// The y acceleration range runs from 1% of the height (8) to length% of the height; for
		// length 50 that is 8 to 400, while x ranges between rotationX and rotationY.
		float particlesMinLength = getSize("h", 1);
		float particlesMaxLength = getSize("h", length);
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(rotationX,
				rotationY, particlesMinLength, particlesMaxLength));
		// The scale moves from fromScale to toScale over the first 5 seconds of each particle's
		// life, but both ends pass through getSize as width percentages; for example fromScale 0.2
		// gives 0.002 * 480 = 0.96.
		particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 5, getSize("w", fromScale),
				getSize("w", toScale)));
		particleSystem.setParticlesSpawnEnabled(true);
		// Each particle expires delay seconds after it spawns; the setter repeats the same
		// lifetime given to the constructor.
		ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(delay);
		expire.setLifeTime(delay);
		particleSystem.addParticleInitializer(expire);
		return particleSystem;
	}

	public GameSprite getSimpleSprite(float xPos, float yPos, float width, float height, TextureRegion commonSimpleRegion) {
		// Position and size are all percentages: x and width of 480, y and height of 800.
		return new GameSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height),
				commonSimpleRegion, getVertexBufferObjectManager());
	}

	public GameSprite getSimpleSprite(float xPos, float yPos, TextureRegion commonSimpleRegion) {
		return new GameSprite(getSize("w", xPos), getSize("h", yPos), commonSimpleRegion, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(int regionId, float xPos, float yPos,
			TiledTextureRegion commonAnimatedRegion) {
		// Only the position is scaled; the size is the pixel width and height of tile regionId in
		// the region.
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), commonAnimatedRegion.getWidth(regionId),
				commonAnimatedRegion.getHeight(regionId), commonAnimatedRegion, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos, float width, float height,
			ITiledTextureRegion commonAnimatedRegion) {
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width), getSize("h", height),
				commonAnimatedRegion, getVertexBufferObjectManager());
	}

	public void showStartAppAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Only loads an ad on the UI thread; nothing in this method shows it.
				startAppAd.loadAd();
			}
		});
	}
}
