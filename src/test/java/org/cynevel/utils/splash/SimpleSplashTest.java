/*
 * Shows a SimpleSplash built from a 200x100 blue image and runs its progress animation. It then
 * checks that the bar ends at 100, that the content pane holds the image label followed by the
 * bar, and that the window is as wide as the image.
 */
package org.cynevel.utils.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Necesita una pantalla: se ejecuta bajo Xvfb (xvfb-run -a).
 */
public class SimpleSplashTest {

	@Test
	public void laBarraLlegaA100() throws Exception {
		BufferedImage imagen = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = imagen.createGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 200, 100);
		g.dispose();

		SimpleSplash splash = new SimpleSplash(imagen);
		splash.setProgressBarAnimationTime(1, 10);
		splash.setVisible(true);
		// An empty task sent with invokeAndWait returns only after the Swing events queued before
		// it have run, so the checks below see the updated components.
		splash.start();
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(100, splash.getProgressBar().getValue());
		Component[] componentes = splash.getContentPane().getComponents();
		assertEquals(2, componentes.length);
		// The label holds the same image object that was passed in.
		assertSame(imagen, ((ImageIcon) ((JLabel) componentes[0]).getIcon()).getImage());
		assertSame(splash.getProgressBar(), componentes[1]);
		assertEquals(200, splash.getWidth());
		// Frees the window so the display under Xvfb is left clean.
		splash.dispose();
	}
}
