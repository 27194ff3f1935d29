/*
 * Maps one saved session to a LitePal table row. Saving an instance stores its fields, and LitePal
 * fills in the id, which has no setter here.
 */
package phone.freak.kong.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One focus session: its name (clock), the set and the focused minutes, interruptions and state.
 */
public class RecordModel extends LitePalSupport {
    private long id;
    private String clock;
    /**
     * setTime, offTime and attentionTime are plain ints; no unit or range is enforced here.
     */
    private int setTime;
    private int offTime;
    /**
     * state is free text with no list of allowed values kept here.
     */
    private String state;
    private int attentionTime;

    public long getId() {
        return id;
    }

    public String getClock() {
        return clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    public int getSetTime() {
        return setTime;
    }

    public void setSetTime(int setTime) {
        this.setTime = setTime;
    }

    public int getOffTime() {
        return offTime;
    }

    public void setOffTime(int offTime) {
        this.offTime = offTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(int attentionTime) {
        this.attentionTime = attentionTime;
    }
}
