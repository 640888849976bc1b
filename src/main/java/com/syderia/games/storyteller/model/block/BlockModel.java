package com.syderia.games.storyteller.model.block;

/**
 * A story block: when its trigger fires and its precondition holds, its event runs and then its
 * postcondition. RegionId is the region the block is queued under in the game database.
 */
public class BlockModel {

	public int Id;
	public String Name;
	public int RegionId;
	public Precondition mPrecondition;
	public Trigger mTrigger;
	public Event mEvent;
	public Postcondition mPostcondition;
	/** String resource written to the log when the block runs, 0 for none. */
	public int logId;

	public BlockModel(int id, String name, int regionId, Precondition precondition, Trigger trigger,
			Event event, Postcondition postcondition, int logId) {
		this.Id = id;
		this.Name = name;
		this.RegionId = regionId;
		this.mPrecondition = precondition;
		this.mTrigger = trigger;
		this.mEvent = event;
		this.mPostcondition = postcondition;
		this.logId = logId;
	}

	@Override
	public String toString() {
		return "BlockModel [Id=" + Id + ", Name=" + Name + ", RegionId=" + RegionId + ", trigger="
				+ mTrigger.getClass().getSimpleName() + " " + mTrigger.id + ", event="
				+ mEvent.getClass().getSimpleName() + " " + mEvent.Id + "]";
	}
}
