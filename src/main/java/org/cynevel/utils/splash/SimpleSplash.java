package org.cynevel.utils.splash;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * <br/><br/>
 * Description: A base Splash screen with progress bar 
 */
public class SimpleSplash extends javax.swing.JFrame {
	
    private static final int        MY_MINIMUM      = 0;
    private static final int        MY_MAXIMUM      = 100;
    private int                     MY_INTERVAL_UPDATE_TIME   = 25;
    private int                     MY_INTERVAL_LASTTIME      = 1000;
	
    /**  label 1 del splash screen (image). */
    private javax.swing.JLabel jLabel1;
    
    /**  barra de progreso del splash screen. */
    private javax.swing.JProgressBar jProgressBar1;    
    
	/**
	 * Constructor
	 * @param im image to show on the splash screen
	 */
    
    public SimpleSplash(java.awt.Image im) {

    	initComponents();
    	
        jLabel1.setIcon(new javax.swing.ImageIcon(im));

        // An alpha of 0 gives a transparent window. This works only because initComponents already
        // made the frame undecorated.
        setBackground(new java.awt.Color(0, 255, 0, 0));

    	// Packs again so the frame fits the image that was just set.
    	pack();
    	
    	//ajust size
    	
        java.awt.Rectangle bounds = this.getBounds();
        // Grows the height by 8 pixels and keeps the width and position.
        bounds.setSize(this.getBounds().width, this.getBounds().height + 8);
        this.setBounds(bounds);        
        
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jProgressBar1 = new javax.swing.JProgressBar();
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setName("splash1"); 
        // Must happen before the frame becomes displayable. After the pack() below, it would throw
        // IllegalComponentStateException.
        setUndecorated(true); 

        setResizable(false);
        
        getContentPane().add(jLabel1, java.awt.BorderLayout.CENTER);

        jProgressBar1.setBackground(new java.awt.Color(255,255,255));
        jProgressBar1.setOpaque(true);
        getContentPane().add(jProgressBar1, java.awt.BorderLayout.PAGE_END);


        pack();
        
      

    }
    
    /**   Descripción: Update the progress bar value.
    * @param newValue int bar value  
    */
   
    public void updateBar(int newValue) {
        jProgressBar1.setValue(newValue);
    }

	/**
	 * @param INTERVAL_UPDATE_TIME time between bar updates (ms)
	 * @param INTERVAL_LASTTIME time to wait after the last update (ms)
	 */
	public void setProgressBarAnimationTime(int INTERVAL_UPDATE_TIME, int INTERVAL_LASTTIME) {
		// Both values go to Thread.sleep, so negative values throw IllegalArgumentException.
		MY_INTERVAL_UPDATE_TIME    = INTERVAL_UPDATE_TIME;
		MY_INTERVAL_LASTTIME       = INTERVAL_LASTTIME;
	}	
	
	/**
	 * @param b
	 */
	public void setProgressBarStringPainted(boolean b) {
		jProgressBar1.setStringPainted(b);
	}	    
   
	/**
	 * @return the progress bar
	 */
	public JProgressBar getProgressBar() {
		return jProgressBar1;
	}	
	

    /**
     * Blocks the calling thread, so do not call it on the Swing event thread. The updates queued
     * below would not paint until it returns. With defaults: 101 steps × 25 ms + 1000 ms ≈ 3.5 s.
     */
    public void start() throws java.lang.InterruptedException {

        for (int i = MY_MINIMUM; i <= MY_MAXIMUM; i++) {

        	final int percent = i;
            
        	// Swing components must be changed on the event thread. percent is a final copy of i
        	// for the inner class.
        	SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                	updateBar(percent);
                }
            });

            java.lang.Thread.sleep(MY_INTERVAL_UPDATE_TIME); 
        }

        java.lang.Thread.sleep(MY_INTERVAL_LASTTIME); 
    }
    
    /**   Descripción: Set the progress bar indeterminate mode
    * @param indeterminate boolean  
    */
    public void setIndeterminate(boolean indeterminate) {
    	
    	jProgressBar1.setIndeterminate(indeterminate);
 
    }

}
