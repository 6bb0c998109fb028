/*
 * Keeps a w×h grid of shorts in which each cell holds -1 when free or the index of the occupying
 * actor in the actors Vector, so collision checks and line-of-sight scans are plain array lookups.
 * placeActor claims a rectangle of cells and stores the actor in a reused or appended slot.
 * moveActor shifts an actor one cell at a time by writing its leading strip and clearing its
 * trailing strip, calling touched on both actors when a cell is taken. Each tick, play moves
 * rockets and then tanks, with computer tanks steered by autoPlay. draw paints the cached
 * fieldImage, then live actors, then dying ones, and finally frees a wreck's cells and slot. init
 * must run before placing actors, because it resets the grid and the actor list.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

class Field {

    private int w, h;
    /**
     * Indexed [x][y]. A value other than -1 is a slot index in actors, narrowed to short when it
     * is stored.
     */
    private short[][] field;
    /**
     * During play, slots are overwritten rather than removed, so the indices already written into
     * field keep pointing at the same actors.
     */
    private Vector actors;
    Screen game;
    /**
     * Marker object for a free slot in actors. draw writes it over a finished wreck, and
     * placeActor finds it with indexOf so the first free slot is reused.
     */
    Actor emptyPlace;
    /**
     * Off-screen layer holding the background, the score box, stones and burnt-out wrecks; draw
     * copies it every frame instead of repainting them.
     */
    Image fieldImage;
    Graphics fieldG;
    Font fieldFont;

    Field(int w, int h, Screen game) {
        this.w = w;
        this.h = h;
        field = new short [w][h];
        actors = new Vector();
        this.game = game;
        emptyPlace = new Actor();
        fieldImage = game.createImage(w, h);
        fieldG = fieldImage.getGraphics();
        fieldFont = new Font("TimesRoman", Font.PLAIN, 10);
    }

    /**
     * Clears every cell to -1 and drops all actors, so slot indices start again from 0 for the new
     * game.
     */
    void init() {
        for (int i = 0; i < w; i++)
            for (int j = 0; j < h; j++)
                field[i][j] = -1;

        actors.removeAllElements();
        game.gameG.setColor(Color.yellow);
        game.gameG.fillRect(0, 0, w, h);
        fieldG.setColor(Color.yellow);
        fieldG.fillRect(0, 0, w, h);
        // Joins the team tank counts with colons; counts of 5 and 3 for two teams give "5:3".
        String teamsc = "";
        for (int i = 0; i < Screen.MAX_TEAM; i++)
            if (i > 0) teamsc += ":"+game.tankCount[i];
            else teamsc += game.tankCount[i];
        fieldG.setFont(fieldFont);
        int swidth = fieldG.getFontMetrics().stringWidth(teamsc);
        int sheight = fieldG.getFontMetrics().getHeight();
        fieldG.setColor(Color.red);
        // The red box starts two text widths from the right edge and the text starts 1.5 widths
        // in, which centres the string; with swidth 20 the box starts at w-40 and the text at
        // w-30.
        fieldG.fillRect(w - swidth*2, 0, w, sheight*2);
        fieldG.setColor(Color.white);
        fieldG.drawString(teamsc, w - swidth*3/2, (sheight*3)/2 - 2);
    }

    // actor types: 0 - drawn once into the field image, 1 - rocket, 2 - tank
    synchronized boolean placeActor (Actor actor, int x, int y) {
        // Set when a rocket lands on occupied cells, so that every occupant in the rectangle is
        // touched before the placement fails.
        boolean another = false;
        // Rejects any rectangle that would leave the grid, for example an actor 10 wide at x =
        // w-5.
        if ((x + actor.w) > w || (y + actor.h) > h || x < 0 || y< 0)
            return false;
        // A non-rocket fails at the first taken cell. A rocket keeps scanning and calls touched
        // once per taken cell, so an actor covering several of those cells is touched several
        // times.
        for (int i = x; (i - x) < actor.w; i++)
            for (int j = y; (j - y) < actor.h; j++) 
            if (field[i][j] != -1)
            if (actor.type != Actor.ROCKET) return false;
            else {
                ((Actor)actors.elementAt(field[i][j])).touched(actor.type);
                another = true;
            }
        if (another) return false;
        short pos;
        // Reuses the first free slot if there is one; otherwise the actor is appended and its new
        // index is read back.
        if ((pos = (short)actors.indexOf(emptyPlace)) != -1)
             actors.setElementAt(actor, pos);
        else {
            actors.addElement(actor);
            pos = (short)actors.indexOf(actor);
        }
        for (int i = x; (i - x) < actor.w; i++)
            for (int j= y; (j - y) < actor.h; j++)
                field[i][j] = pos;
        actor.x = x;
        actor.y = y;
        // Stones are drawn into fieldImage only once, here; draw skips STONE actors in its live
        // pass.
        if (actor.type == Actor.STONE)
            fieldG.drawImage(game.iBASE.actor(actor), x, y, game);
        return true;
    }

    // directions: 0 - left, 1 - up, 2 - right, 3 - down
    synchronized boolean moveActor(Actor actor, int dir, int step) {
        // Holds the actor's slot index, which is written into every newly entered cell.
        short pos;
        boolean another = false;
        // Only an actor that has already been placed can move; this is the only path that returns
        // false.
        if ((pos = (short)actors.indexOf(actor)) == -1) return false;
        // A negative step reverses the direction: dir 1 with step -3 becomes dir 3 with step 3.
        if (step < 0) {
            dir = (dir + 2) % 4;
            step = - step;
        }
        // Moves one cell per loop pass. Hitting the border or another actor returns true at once,
        // and the cells already moved stay applied, so true does not mean the full distance was
        // covered.
        while (step-- > 0) {
            switch (dir) {
            case Actor.LEFT:
                if (actor.x <= 0) {
                    actor.touched();
                    return true;
                }
                // Checks the column just left of the actor. Every taken cell touches both actors,
                // passing each the other's type.
                for (int i = actor.x - 1, j = actor.y; (j - actor.y) < actor.h; j++)
                if (field[i][j] != -1) {
                    Actor actor2 = (Actor)actors.elementAt(field[i][j]);
                    actor2.touched(actor.type);
                    actor.touched(actor2.type);
                    another = true;
                }
                if (another) return true;
                // Takes the new left column and frees the old rightmost one. At x=10 with width 3
                // the actor covers 10..12; column 9 is marked, column 12 is cleared and x becomes
                // 9.
                for (int i = actor.x - 1, j= actor.y; (j - actor.y) < actor.h; j++)
                    field[i][j] = pos;
                for (int i = actor.x + actor.w - 1, j = actor.y; (j - actor.y) < actor.h; j++)
                    field[i][j] = -1;
                actor.x--;
                break;
            case Actor.UP:
                if (actor.y <= 0) {
                    actor.touched();
                    return true;
                }
                for (int i = actor.x, j = actor.y - 1; (i - actor.x) < actor.w; i++)
                if (field[i][j] != -1) {
                    Actor actor2 = (Actor)actors.elementAt(field[i][j]);
                    actor2.touched(actor.type);
                    actor.touched(actor2.type);
                    another = true;
                }
                if (another) return true;
                for (int i = actor.x, j = actor.y - 1; (i - actor.x) < actor.w; i++)
                    field[i][j] = pos;
                for (int i = actor.x, j = actor.y + actor.h - 1; (i - actor.x) < actor.w; i++)
                    field[i][j] = -1;
                actor.y--;
                break;
            case Actor.RIGHT:
                if ((actor.x + actor.w) >= w) {
                    actor.touched();
                    return true;
                }
                for (int i = actor.x + actor.w, j = actor.y; (j - actor.y) < actor.h; j++)
                if (field[i][j] != -1) {
                    Actor actor2 = (Actor)actors.elementAt(field[i][j]);
                    actor2.touched(actor.type);
                    actor.touched(actor2.type);
                    another = true;
                }
                if (another) return true;
                for (int i = actor.x + actor.w, j = actor.y; (j - actor.y) < actor.h; j++)
                    field[i][j] = pos;
                for (int i = actor.x, j = actor.y; (j - actor.y) < actor.h; j++)
                    field[i][j] = -1;
                actor.x++;
                break;
            case Actor.DOWN:
                if ((actor.y + actor.h) >= h) {
                    actor.touched();
                    return true;
                }
                for (int i = actor.x, j = actor.y + actor.h; (i - actor.x) < actor.w; i++)
                if (field[i][j] != -1) {
                    Actor actor2 = (Actor)actors.elementAt(field[i][j]);
                    actor2.touched(actor.type);
                    actor.touched(actor2.type);
                    another = true;
                }
                if (another) return true;
                for (int i = actor.x, j = actor.y + actor.h; (i - actor.x) < actor.w; i++)
                    field[i][j] = pos;
                for (int i = actor.x, j = actor.y; (i - actor.x) < actor.w; i++)
                    field[i][j] = -1;
                actor.y++;
                break;
            // An unknown direction moves nothing, but the loop still uses up every step and the
            // method returns true.
            default:
            }
        }
        return true;
    }

    /**
     * First pass: paints the field layer, then every live non-stone actor.
     */
    synchronized void draw() {
        if (fieldImage == null) return;
        game.gameG.drawImage(fieldImage, 0, 0, game);
        Actor actor;
        for (int i = 0; i < actors.size(); i++) {
            actor = (Actor)actors.elementAt(i);
            if (actor.type != Actor.STONE && actor.state == Actor.ALIVE) {
                game.gameG.drawImage(game.iBASE.actor(actor), actor.x, actor.y, game);
                if (actor instanceof Tank && ((Tank)actor).no > 0) {
                    Tank tank = (Tank)actor;
                    // The team's current tank gets no label; tankCurrent is compared with no-1, so
                    // no counts from 1. Tanks with no 0 are never labelled.
                    if (game.tankCurrent[tank.team] + 1 != tank.no) {
                        int maxNoLev = 10;
                        // Only the last digit is shown, so tank 10 is labelled "0".
                        String no = ""+ (tank.no % maxNoLev);
                        game.gameG.setFont(fieldFont);
                        game.gameG.setColor(Color.black);
                        // Black text one pixel lower and to the right, under the white copy, gives
                        // a shadow.
                        game.gameG.drawString(no, actor.x + 7, actor.y + 7 + 3);
                        game.gameG.setColor(Color.white);
                        game.gameG.drawString(no, actor.x + 7 - 1, actor.y + 7 + 2);
                    }
                }
            }
        }
        // Second pass: actors that are not alive are drawn each frame until the post-increment
        // finds deadlevel already at 4 or more. At that point their cells are freed, their last
        // image is burned into fieldImage and their slot becomes free. Until then they still
        // occupy the grid and can be hit.
        for (int i = 0; i < actors.size(); i++) {
            actor = (Actor)actors.elementAt(i);
            if (actor.state != Actor.ALIVE) {
                game.gameG.drawImage(game.iBASE.actor(actor), actor.x, actor.y, game);
                if (actor.deadlevel++ >= 4) {
                    for (int j = 0; j < actor.w; j++)
                        for (int k = 0; k < actor.h; k++)
                            field[actor.x + j][actor.y + k] = -1;
                    fieldG.drawImage(game.iBASE.actor(actor), actor.x, actor.y, game);
                    actors.setElementAt(emptyPlace, i);
                }
            }
        }
    }

    /**
     * Advances every rocket before any tank. Tanks with no 0 are computer-controlled, and autoPlay
     * sets their direction, speed and keys just before they play.
     */
    void play() {
        Actor actor;
        for (int i = 0; i < actors.size(); i++) {
            actor = (Actor)actors.elementAt(i);
            if (actor.type == Actor.ROCKET) 
                actor.play();
        }
        for (int i = 0; i < actors.size(); i++) {
            actor = (Actor)actors.elementAt(i);
            if (actor.type == Actor.TANK) {
                if (((Tank)actor).no == 0)
                    autoPlay((Tank)actor);
                actor.play();
            }
        }
    }

    // key manager levels: 1 - fire ahead only, 2 - ahead or sideways, 3 - any direction
    void autoPlay(Tank tank) {
        // Four scans follow: up, down, left, right. Expert runs all of them. Novice runs only the
        // scan matching the tank's facing. Medium runs the facing scan and the two at right
        // angles, never the one behind.
        ConfigKey configKey = game.gameConfig.configKey;
        if (tank.state != Actor.ALIVE) return;
        if ((configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_EXPERT) ||
            (tank.direction == Actor.UP &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_NOVICE) ||
            ((tank.direction == Actor.UP || tank.direction == Actor.LEFT ||
            tank.direction == Actor.RIGHT)  &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_MEDIUM))  {
            // The scan starts at the cell just beyond the tank's edge on its centre line and stops
            // at the first taken cell, so any actor blocks the line of sight. Only an enemy tank
            // causes a reaction.
            int x = tank.x + tank.w/2;
            int y = tank.y - 1;
            for (; y >= 0; y--)
            if (field[x][y] != -1) {
                Actor actor = (Actor)actors.elementAt(field[x][y]);
                if (actor.type == Actor.TANK && ((Tank)actor).team != tank.team) {
                    // When reloaded (ready <= 0) the tank stops, faces the target and queues FIRE.
                    // Otherwise it turns at a right angle to dodge: up gives left, down gives
                    // right, left gives down, right gives up.
                    if (tank.ready <= 0) {
                        tank.speed = 0;
                        tank.autoCount = 0;
                        tank.direction = Actor.UP;
                        tank.key.addElement(new Integer(Actor.FIRE));
                    } else tank.direction = Actor.LEFT;
                    return;
                }
                break;
            }
        }
        if ( (configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_EXPERT) ||
            (tank.direction == Actor.DOWN &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_NOVICE) ||
            ((tank.direction == Actor.DOWN || tank.direction == Actor.LEFT ||
            tank.direction == Actor.RIGHT)  &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_MEDIUM)  ) {
            int x = tank.x + tank.w/2;
            int y = tank.y + tank.h;
            for (; y < h; y++)
            if (field[x][y] != -1) {
                Actor actor = (Actor)actors.elementAt(field[x][y]);
                if (actor.type == Actor.TANK && ((Tank)actor).team != tank.team) {
                    if (tank.ready <= 0) {
                        tank.speed = 0;
                        tank.autoCount = 0;
                        tank.direction = Actor.DOWN;
                        tank.key.addElement(new Integer(Actor.FIRE));
                    } else tank.direction = Actor.RIGHT;
                    return;
                }
                break;
            }
        }
        if ( (configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_EXPERT) ||
            (tank.direction == Actor.LEFT &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_NOVICE) ||
            ((tank.direction == Actor.UP || tank.direction == Actor.DOWN ||
            tank.direction == Actor.LEFT) &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_MEDIUM) ) {
            int x = tank.x - 1;
            int y = tank.y + tank.h/2;
            for (; x >= 0; x--)
            if (field[x][y] != -1) {
                Actor actor = (Actor)actors.elementAt(field[x][y]);
                if (actor.type == Actor.TANK && ((Tank)actor).team != tank.team) {
                    if (tank.ready <= 0) {
                        tank.speed = 0;
                        tank.autoCount = 0;
                        tank.direction = Actor.LEFT;
                        tank.key.addElement(new Integer(Actor.FIRE));
                    } else tank.direction = Actor.DOWN;
                    return;
                }
                break;
            }
        }
        if ( (configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_EXPERT) ||
            (tank.direction == Actor.RIGHT &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_NOVICE) ||
            ((tank.direction == Actor.UP || tank.direction == Actor.DOWN ||
            tank.direction == Actor.RIGHT) &&
            configKey.getKeyManager(tank.team) == KeyBoard.KeyManager_COMP_MEDIUM) ) {
            int x = tank.x + tank.w;
            int y = tank.y + tank.h/2;
            for (; x < w; x++)
            if (field[x][y] != -1) {
                Actor actor = (Actor)actors.elementAt(field[x][y]);
                if (actor.type == Actor.TANK && ((Tank)actor).team != tank.team) {
                    if (tank.ready <= 0) {
                        tank.speed = 0;
                        tank.autoCount = 0;
                        tank.direction = Actor.RIGHT;
                        tank.key.addElement(new Integer(Actor.FIRE));
                    } else tank.direction = Actor.UP;
                    return;
                }
                break;
            }
        }
        // No target was found: wander. autoCount counts ticks since the last decision.
        tank.autoCount++;
        if (tank.speed == 0) {
            // A stopped tank waits more than 3 ticks, then starts in a random direction at speed
            // 1; (int)(1000*random) % 4 yields 0 to 3.
            if (tank.autoCount > 3) {
                tank.autoCount = 0;
                tank.direction = (int)(1000*Math.random()) % 4;
                tank.speed++;
            }
            return;
        }
        // A moving tank changes course every more-than-100/tankCompSpeed() ticks, so
        // tankCompSpeed() must not be zero; a speed of 4 gives a change on the 26th tick.
        if (tank.autoCount > 100/game.gameConfig.tankCompSpeed()) {
            int dir = -1;
            // Within 5 pixels of a border the tank turns away from it. The later checks override
            // the earlier ones, so at a corner the vertical choice wins.
            if (tank.x <= 5) dir = Actor.RIGHT;
            if (tank.y <= 5) dir = Actor.DOWN;
            if (tank.x >= Screen.GAME_W - tank.w - 5) dir = Actor.LEFT;
            if (tank.y >= Screen.GAME_H - tank.h - 5) dir = Actor.UP;
            if (dir == -1) dir = (int)(1000*Math.random()) % 4;
            tank.direction = dir;
            tank.autoCount = 0;
        }
        // Speed rises by one per tick up to the computer speed cap.
        if (tank.speed < game.gameConfig.tankCompSpeed()) tank.speed++;
    }
}
