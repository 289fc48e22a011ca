/*
 * Runs the intro and the staged loading of the game: the canvas calls paint and then update once
 * per frame, and stage selects what is drawn and what happens next. Stage 0 waits for a soft key
 * that picks sound on or off; stages 1 to 3 show timed word animations; stage 4 blinks a prompt
 * until any key. Stage 5 frees the images, stages 6 to 16 build one part of the Game per frame
 * while the loading text is shown, and stage 17 passes the music player and sound choice to the
 * game and ends the intro.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen {
    
    /**
     * An IOException stops the loop, so a missing first logo also leaves the second one null.
     */
    void loadLogoImages() {
        try {
            for(int i = 0; i < 2; i++) {
                logoImages[i] = Image.createImage("/image/logo/s"+ i +".png");
            }
        }
        catch(IOException ioe) {
            System.out.println("Image loading Error!");
        }
    }

    /**
     * Returns null when the image cannot be loaded, so the arrays filled from it may hold null
     * entries.
     */
    public Image loadImage(String s) {
        try{
            return Image.createImage("/image/logo/"+s+".png");
        }catch(Exception e)	{ System.out.println("load_Image:"+s+" don't exist!"); }
            return null;
    }

    /**
     * Text images 0 to 4 go into textImages and images 5 to 7 into altTextImages.
     */
    public void loadImages() {
        try {
            background = loadImage("bg");
            
            textImages = new Image[5];
            
            for ( int i = 0; i < textImages.length; i++)
                textImages[i] = loadImage( ""+ i );
            
            altTextImages = new Image[3];
            
            for ( int i = 0; i < altTextImages.length; i++)
                altTextImages[i] = loadImage( ""+ (i+5) );
        }
        catch(Exception e) { }
        
    }
    
    /**
     * All image sets are loaded up front; stage 0 of update loads the intro images once more.
     */
    public SplashScreen(GameCanvas c) {
        canvas = c;                
        try {
            loadLogoImages();
            loadIntroImages();
            loadImages();
        }
        catch(Exception ioe) {
            System.out.println("Image loading Error!");
        }
    }

    void loadIntroImages() {
        try {
            introImages[0] = Image.createImage("/image/intro/intro_000.png");
            pressImage = Image.createImage("/image/intro/press.png");
        }
        catch(Exception ioe) {
            System.out.println("Image loading Error!");
        }
    }

    /**
     * Draws only; all stage changes and timing happen in update and keyPressed.
     */
    void paint(Graphics g) {
        
  
        // Keeps the Graphics from the first paint; stage 6 hands it to the game as
        // canvas.game.graphics.
        if ( firstDraw )
        {
            firstDraw = false;
            graphics = g;
        }
            
        
        
        //----------------------
        // Draw Background
        //----------------------
        if ( stage == 1 || stage == 2|| stage == 3 )
            g.drawImage( background, canvas.halfWidth, canvas.halfHeight, Graphics.VCENTER|Graphics.HCENTER );
        
        //----------------------
        // Logo Screen
        //----------------------
        if(stage == 0) {
            g.setColor(0x6D92FF);
            g.fillRect(0, 0, canvas.width, canvas.height);            
            g.drawImage(introImages[0], 0, 0, Graphics.TOP|Graphics.LEFT);
            g.drawImage(logoImages[0], 
                canvas.halfWidth - logoImages[0].getWidth() / 2,
            canvas.height - 55,  Graphics.TOP|Graphics.LEFT);
            g.drawImage(logoImages[1], 
                canvas.halfWidth - logoImages[1].getWidth() / 2, 
            canvas.height - 100  ,  Graphics.TOP|Graphics.LEFT);
        }
        
        //----------------------
        // Words
        //----------------------
        else if ( stage == 1 )
        {
            
            g.drawImage(textImages[0], canvas.halfWidth - textImages[0].getWidth() - 2, canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(textImages[1], canvas.halfWidth + 2,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(textImages[2], canvas.halfWidth + textImages[2].getWidth() + 6,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            
        }
        
        //----------------------
        // altern word
        //----------------------
        else if ( stage == 2) {
            
            // All three slots are placed using the width of altTextImages[0], whatever image each
            // slot shows.
            g.drawImage(altTextImages[frame0], canvas.halfWidth - altTextImages[0].getWidth() - 2, canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(altTextImages[frame1], canvas.halfWidth + 2,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(altTextImages[frame2], canvas.halfWidth + altTextImages[0].getWidth() + 6,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            
            // The indices start at 0, 1, 2 and step to 1, 2, 0 and then 2, 0, 1, so each slot
            // cycles through all three images and the slots always show three different ones.
            frame0 = ( frame0 + 1) % 3 ;
            
            frame1 = ( frame1 + 1) % 3;
            
            frame2 = ( frame2 + 1) % 3;
            
        }
        
        else if ( stage == 3) {
            
            g.drawImage(textImages[3],canvas.halfWidth - textImages[3].getWidth() - 20,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(textImages[0], canvas.halfWidth + 2,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            g.drawImage(textImages[4], canvas.halfWidth + textImages[4].getWidth() + 7,  canvas.halfHeight + 12,  Graphics.VCENTER|Graphics.HCENTER);
            
        }
        
        //----------------------
        // Intro Image Screen
        //----------------------
        else if ( stage == 4)
        {
            g.setColor(0x6D92FF);
            g.fillRect(0, 0, canvas.width, canvas.height);            
            g.drawImage(introImages[0], 0, 0, Graphics.TOP|Graphics.LEFT);
            // The prompt shows on even counts only, so it blinks; with the 320 pixel height it is
            // drawn at y 231.
            if(counter % 2 == 0)
                g.drawImage(pressImage, canvas.halfWidth, (canvas.height - 149) + 60, Graphics.TOP|Graphics.HCENTER);
            
        }
        
        //----------------------
        // Loading Screen
        //----------------------
        else if ( stage >= 5 )
        {
            // From stage 5 on no image is drawn, which is why update can release the images at
            // stage 5.
            g.setColor(0);
            g.fillRect(0, 0, canvas.width, canvas.height);
            g.setColor(0xFFFFFF);
            g.drawString("载入中...", canvas.halfWidth, canvas.halfHeight, Graphics.BOTTOM | Graphics.HCENTER);
        }
        
    }

    void update()
    {
        // The counter is not reset when leaving stage 0, so the first stage 1 check sees all the
        // frames counted there.
        counter++;
        
        //----------------------
        // Logo Screen
        //----------------------
        if(stage == 0) {
            if(!introLoaded) {
                loadIntroImages();
                introLoaded = true;
            }
        }
        
        //----------------------
        // Words classify
        //----------------------
        else if ( stage == 1 )
        {
            
            // Stage 1 lasts until the counter passes 35, and stages 2 and 3 until it passes 18;
            // each switch resets the counter.
            if ( counter > 35 )
            {
                counter = 0;
                stage = 2;
            }
        }
        
        //----------------------
        // altern words
        //----------------------
        else if ( stage == 2 )
        {
            
            if ( counter > 18 )
            {
                counter = 0;
                stage = 3;
                
            }
        }
        
        else if ( stage == 3 )
        {
            
            if ( counter > 18 )
            {
                counter = 0;
                stage = 4;
                
            }
        }
        
        
        
        //----------------------
        // Intro Image Screen
        //----------------------
        else if ( stage == 4 ) {
            
            // The counter wraps after 15 only to drive the blink; leaving this stage needs a key
            // press.
            if(counter > 15) {
                counter = 0;
            }
        }
        
        //----------------------
        // Loading Screen
        //----------------------
        else if ( stage == 5)
        {
            
            stage = 6;
            // Moving to stage 6 first means the next frame starts building the game; the images
            // released here are not drawn again.
            release();
            
        }
        
        //----------------------
        // Game Class instance
        //----------------------
        else if ( stage == 6 )
        {
            // The game gets the Graphics kept from the first paint; each later stage builds one
            // more part per frame, so the loading text keeps being repainted between steps.
            canvas.game = new Game(canvas);
            canvas.game.graphics = graphics;
            stage = 7;
            
        }
        
        else if ( stage == 7 )
        {
            canvas.game.field  = new Field(canvas.game);
            stage = 8;
            
        }
        
        else if ( stage == 8 )
        {
            // Needs the field made in stage 7, as does placePlayer in stage 12.
            canvas.game.field.loadPlayerImage();
            stage = 9;
        }
        
        else if ( stage == 9 )
        {
            canvas.game.a7 = new k(canvas.game);
            stage = 10;
        }
        
        else if ( stage == 10 )
        {
            canvas.game.sprite = new PlayerSprite(canvas.game);
            stage = 11;
        }
        
        else if ( stage == 11 )
        {
            canvas.game.w = new g();
            stage = 12;
            
        }
        
        else if ( stage == 12 )
        {
            canvas.game.field.placePlayer();
            stage = 13;
            
        }
        
        else if ( stage == 13 )
        {
            canvas.game.aN = new b[4];
            
            stage = 14;
        }
        
        else if ( stage == 14 )
        {
            canvas.game.ch = new e(canvas.game);
            stage = 15;
        }
        
        else if ( stage == 15 )
        {
            canvas.game.for_ = new n(canvas.game);
            stage = 16;
        }
        
        else if ( stage == 16 )
        {
            canvas.game.R = new j(canvas.game);
            stage = 17;
        }
        
        //----------------------
        // goto the real game
        //----------------------
        else if ( stage == 17 )  {
            
            // The stage 0 choice becomes the game volume: 1 gives music at level 40, and 0 stops
            // play from starting any track.
            PlayerInfo.soundVolume = soundOption;
            canvas.game.field.enter();
            canvas.game.F = 0;
            canvas.game.musicPlayer = canvas.music;
            canvas.game.musicPlayer.setVolume( PlayerInfo.soundVolume );
            // The game now owns the music player; with canvas.music null, the canvas no longer
            // touches music on show or hide.
            canvas.music = null;
            
            canvas.game.bi = false;
            
            canvas.game.blueBackground = true;
            
            //current game status;
            canvas.game.status = 3;
            
            //Play Game Music
        System.out.println("PlayerInfo.soundVolume = "+PlayerInfo.soundVolume);
            canvas.game.playMusic("/sound/field_1.mid", true, 0);
            
            canvas.game.ba = 0;
            // Cleared last, so the next paint and key press go to the game, which is fully built
            // by now.
            canvas.inIntro = false;
        }
    }
    
    public void keyPressed(int n) {
        if(stage == 0) {
            // left soft key: sound on, right soft key: sound off
            if(n == -6) {
                soundOption = 1;
                stage = 1;
            }
            else if(n == -7) {
                soundOption = 0;
                stage = 1;
            }
        }
        else if(stage == 4) {
            // At stage 4 any key stops the intro music and starts loading.
            canvas.music.stop();
            stage = 5;
        }
    }
    
    public void release() {
        
        introImages = null;
        pressImage = null;
        logoImages = null;
        background = null;
        textImages = null;
        altTextImages = null;
    }
    
    
    GameCanvas canvas;
    Image[] introImages = new Image[4];
    Image pressImage;
    int stage;
    int counter;
    Graphics graphics;
    boolean firstDraw = true;
    boolean introLoaded = false;
    Image[] logoImages = new Image[2];
    Image background;
    Image[] textImages;
    Image[] altTextImages;
    /**
     * Starting offsets for the three rotating word slots in stage 2.
     */
    int frame0 = 0 , frame1 = 1, frame2 = 2;
    
    //--Option
    byte soundOption = 0;    
}
