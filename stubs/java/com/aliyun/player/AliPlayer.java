package com.aliyun.player;

import com.aliyun.player.source.VidAuth;

// Stand-in for the Aliyun player SDK's AliPlayer (not served here). A renderer can't be had, so this is a plain
// stand-in: it keeps the source it was given and its play state, and draws nothing.
public interface AliPlayer {
  enum State { IDLE, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

  void setDataSource(VidAuth source);

  VidAuth getDataSource();

  void prepare();

  void start();

  void pause();

  void stop();

  void release();

  State getState();
}
