/*
 * Holds four int counters, each read and written through its own getter and setter with no checks.
 * A counter never set reads 0. Negative or otherwise out-of-range values are stored exactly as
 * given.
 */
package com.rennofen.user.mrb.entity.appointment;

import java.io.Serializable;

public class ReservationCountModel implements Serializable {

    private int waitService;
    private int stayReservation;
    private int waitReceive;
    private int servicing;

    public int getStayReservation() {
        return stayReservation;
    }

    public void setStayReservation(int stayReservation) {
        this.stayReservation = stayReservation;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    public int getWaitService() {
        return waitService;
    }

    public void setWaitService(int waitService) {
        this.waitService = waitService;
    }

    public int getServicing() {
        return servicing;
    }

    public void setServicing(int servicing) {
        this.servicing = servicing;
    }
}
