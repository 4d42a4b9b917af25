/*
 * Tells a listener how to change a popup tied to one game. action is one of the four codes, and
 * progress with totol carry counts as longs.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

public class PopDataEvent {
    public static final int CLOSE_POP = 0;
    public static final int SHOW_POP = 1;
    public static final int UPDATE_POP_DATA = 2;
    public static final int UPDATE_POP_PROGRESS = 3;
    public int action;
    public String gameId;
    public long progress;
    public long totol;

    /**
     * Leaves totol at its default of 0. A reader that divides progress by totol must either get
     * the four-argument form or check for zero first.
     */
    public PopDataEvent(int action, String gameId, long progress) {
        this.action = action;
        this.gameId = gameId;
        this.progress = progress;
    }

    public PopDataEvent(int action, String gameId, long progress, long totol) {
        this.action = action;
        this.gameId = gameId;
        this.progress = progress;
        this.totol = totol;
    }

    public int getAction() {
        return action;
    }

    public String getGameId() {
        return gameId;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotol() {
        return totol;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTotol(long totol) {
        this.totol = totol;
    }
}
