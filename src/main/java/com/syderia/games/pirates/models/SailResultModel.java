package com.syderia.games.pirates.models;

/**
 * The result of one sailing estimate: the turns a day's sail takes.
 */
public class SailResultModel {

	public int turns;

}
