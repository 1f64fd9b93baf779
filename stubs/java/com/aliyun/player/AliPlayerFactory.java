package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.VidAuth;

// Stand-in for the Aliyun player SDK's AliPlayerFactory (not served here): makes the plain state-keeping player.
public final class AliPlayerFactory {
  public static AliPlayer createAliPlayer(Context context) {
    return new AliPlayer() {
      private VidAuth source;
      private State state = State.IDLE;

      @Override public void setDataSource(VidAuth source) {
        this.source = source;
        state = State.IDLE;
      }

      @Override public VidAuth getDataSource() {
        return source;
      }

      // Preparing here is immediate and calls no listener, while the Aliyun SDK prepares
      // asynchronously and reports back through its OnPreparedListener.
      @Override public void prepare() {
        if (source != null && state != State.RELEASED) state = State.PREPARED;
      }

      @Override public void start() {
        if (state == State.PREPARED || state == State.PAUSED) state = State.STARTED;
      }

      @Override public void pause() {
        if (state == State.STARTED) state = State.PAUSED;
      }

      @Override public void stop() {
        if (state != State.RELEASED) state = State.STOPPED;
      }

      @Override public void release() {
        source = null;
        state = State.RELEASED;
      }

      @Override public State getState() {
        return state;
      }
    };
  }
}
