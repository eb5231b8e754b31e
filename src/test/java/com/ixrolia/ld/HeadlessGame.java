package com.ixrolia.ld;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import menus.GameMenu;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the game on headless libGDX: a GL20 that draws nothing, keys that the test holds or presses,
 * and one frame as the desktop loop makes it. It records what the menu batch draws and what the
 * fonts write in the last frame.
 */
public abstract class HeadlessGame {
	protected static final Set<Integer> held = new HashSet<>(), pressed = new HashSet<>();
	protected static final List<Texture> drawn = new ArrayList<>();
	protected static final List<String> written = new ArrayList<>();
	protected static final List<Float> heights = new ArrayList<>();
	protected static boolean exitAsked;

	protected Game game;
	/** The game round a test plays; null while the Game itself is driven. */
	protected GameMenu menu;

	@BeforeClass
	public static void startHeadless() {
		if (Gdx.app != null) return;
		new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.gl = Gdx.gl20 = proxy(GL20.class, (m, a) -> {
			if (m.getName().matches("glGet(Shader|Program)iv"))
				((IntBuffer) a[2]).put(0, (int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		});
		Gdx.input = proxy(Input.class, (m, a) -> m.getName().equals("isKeyPressed") ? held.contains(a[0])
				: m.getName().equals("isKeyJustPressed") ? pressed.contains(a[0]) : null);
		Application app = Gdx.app;
		Gdx.app = proxy(Application.class, (m, a) -> {
			if (m.getName().equals("exit")) exitAsked = true;
			else try { return m.invoke(app, a); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
			return null;
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			Object result = answer.apply(m, a);
			if (result != null || !m.getReturnType().isPrimitive()) return result;
			Class<?> t = m.getReturnType();
			if (t == boolean.class) return false;
			if (t == int.class) return 1;
			return t == float.class ? (Object) 0f : t == long.class ? (Object) 0L : null;
		});
	}

	@Before
	public void createGame() {
		held.clear();
		pressed.clear();
		exitAsked = false;
		game = new Game();
		game.create();
		Shared.MENU_BATCH = new SpriteBatch() {
			@Override
			public void draw(Texture texture, float x, float y) {
				drawn.add(texture);
				super.draw(texture, x, y);
			}
		};
		Shared.FONT = Shared.FONT_SMALL = new BitmapFont() {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				written.add(str.toString());
				heights.add(y);
				return super.draw(batch, str, x, y);
			}
		};
		menu = null;
	}

	/** Starts a round the test can reach into, as Game.goToGameMenu starts its own. */
	protected void newGame() {
		menu = new GameMenu();
		menu.initGame();
	}

	/** One frame: the round's update and render, or Game.render() when no round is played. */
	protected void frame() {
		drawn.clear();
		written.clear();
		heights.clear();
		if (menu != null) {
			menu.update(game);
			menu.render(game);
		} else
			game.render();
		pressed.clear();
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/** Presses a key for one frame, as a tap does. */
	protected void press(int key) {
		pressed.add(key);
		held.add(key);
		frame();
		held.remove(key);
	}
}
