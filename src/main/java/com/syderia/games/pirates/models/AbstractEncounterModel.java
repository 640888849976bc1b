/*
 * Base for an encounter that offers up to four moves, A to D. Each move has a button label, a
 * hint, a running bonus and a visibility flag. init stores the shared game objects, creates the
 * result record, and turns on move A as an "Avoid" move; subclasses override the doMove and show
 * methods. Skill and attribute checks write what they rolled into that result, so they depend on
 * init having run first. reInit swaps the shared references but keeps the result, the context and
 * the move setup.
 */
package com.syderia.games.pirates.models;

import android.content.Context;

import com.syderia.games.pirates.db.StarTraderDbAdapter;
import com.syderia.games.storyteller.model.GameModel;
import com.syderia.games.storyteller.utility.MathUtil;

public abstract class AbstractEncounterModel {

	
				
    /* Shared */
    protected WorldStateModel mWorldState;
    protected StarTraderDbAdapter mDbGameAdapter;
    protected GameCharacterModel mCharacter;
    protected RankModel mRank=null;
    protected GameModel mGame=null;
    protected Context ctx=null;
    protected ShipModel mShip=null;
    
    /**
     * Created only by init. assistBestSkill and testAttributeSkill write into it, so calling them
     * before init fails on a null result.
     */
    protected EncounterResultModel result = null;
    
	private String prompt = "You see a prompt";
    /**
     * Only move A starts visible. B to D stay hidden until one of their setters or activate
     * methods is called.
     */
    private boolean moveA=true; private String moveButtonA=""; private String moveHintA=""; private int moveBonusA=0;
	private boolean moveB=false; private String moveButtonB=""; private String moveHintB=""; private int moveBonusB=0;
	private boolean moveC=false; private String moveButtonC=""; private String moveHintC=""; private int moveBonusC=0;
	private boolean moveD=false; private String moveButtonD=""; private String moveHintD=""; private int moveBonusD=0;
	
	private String noticeHintA=""; private String noticeHintB="";
	private String noticeReasonA=""; private String noticeReasonB="";
	
	/**
	 * bonus is added to the dice faces in testAttributeSkill.
	 */
	private int penalty=0; private int bonus=0; 

	protected boolean isElite=false; 
	protected int charLevel = 0;
	
	protected SectorDockModel mSectorDockModel = null;
		
	/**
	 * Must be called before any check method. It replaces the result with a fresh record and
	 * resets move A to the default Avoid label and hint.
	 */
	public void init(WorldStateModel ws, StarTraderDbAdapter mDbGameAdapter, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame,  ShipModel mShip, Context ctx, boolean isElite, SectorDockModel sdm) {
		result  = new EncounterResultModel();
		this.mWorldState = ws;
		this.mDbGameAdapter = mDbGameAdapter;
		this.mCharacter = mCharacter;
		this.mSectorDockModel = sdm;
		this.mRank = mRank;
		this.mGame = mGame;	
		this.isElite = isElite;
		this.ctx = ctx;	
		this.mShip = mShip;
		
		setMoveButtonA("Avoid");
		setMoveHintA("It's time to get out of here.");
	}

	/**
	 * Unlike init, this keeps the existing result and moves and does not update ctx.
	 */
	public void reInit(WorldStateModel ws, StarTraderDbAdapter mDbGameAdapter, GameCharacterModel mCharacter, RankModel mRank, GameModel mGame, ShipModel mShip, Context ctx, boolean isElite, SectorDockModel sdm) {
		this.mWorldState = ws;
		this.mSectorDockModel = sdm;
		this.mDbGameAdapter = mDbGameAdapter;
		this.mCharacter = mCharacter;
		this.mRank = mRank;
		this.mGame = mGame;		
		this.isElite = isElite;
		this.mShip = mShip;
	}
	
	/**
	 * These hooks do nothing here. Subclasses that take conflict or rumour types override them.
	 */
	public void setConflictType(int conflictType) {}
	public void setConflictType(int conflictType, String where) {}
	public void setRegionRumorType(int rumorType) {}
	public void setRegionRumorType(int rumorType, String where) {}
	public void setFactionRumorType(int rumorType) {}
	public void setFactionRumorType(int rumorType, String where) {}
	
	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	
	public void activateMoveA() {
		moveA=true;
	}
	
	public void activateMoveB() {
		moveB=true;
	}

	public void activateMoveC() {
		moveC=true;
	}

	public void activateMoveD() {
		moveD=true;
	}
	public String getMoveButtonA() {
		return moveButtonA;
	}

	/**
	 * Setting a label or a hint also makes the move visible. This class has no method that hides a
	 * move again.
	 */
	public void setMoveButtonA(String moveButtonA) {
		this.moveButtonA = moveButtonA;
		activateMoveA();
	}

	public String getMoveHintA() {
		return moveHintA;
	}

	public void setMoveHintA(String moveHintA) {
		this.moveHintA = moveHintA;
		activateMoveA();
	}
	/**
	 * Adds to the stored value rather than replacing it. Calling with +2 and then +3 leaves 5.
	 */
	public void modifyMoveBonusA(int moveBonusA) {
		this.moveBonusA += moveBonusA;
	}
		
	public int getMoveBonusA() {
		return moveBonusA;
	}

	public String getMoveButtonB() {
		return moveButtonB;
	}

	public void setMoveButtonB(String moveButtonB) {
		this.moveButtonB = moveButtonB;
		activateMoveB();
	}

	public String getMoveHintB() {
		return moveHintB;
	}

	public void setMoveHintB(String moveHintB) {
		this.moveHintB = moveHintB;
		activateMoveB();
	}

	public void modifyMoveBonusB(int moveBonusB) {
		this.moveBonusB += moveBonusB;
	}

	public int getMoveBonusB() {
		return moveBonusB;
	}
	public String getMoveButtonC() {
		return moveButtonC;
	}

	public void setMoveButtonC(String moveButtonC) {
		this.moveButtonC = moveButtonC;
		activateMoveC();
	}

	public String getMoveHintC() {
		return moveHintC;
	}

	public void setMoveHintC(String moveHintC) {
		this.moveHintC = moveHintC;
		activateMoveC();
	}

	public void modifyMoveBonusC(int moveBonusC) {
		this.moveBonusC += moveBonusC;
	}
		
	
	public int getMoveBonusC() {
		return moveBonusC;
	}

	public String getMoveButtonD() {
		return moveButtonD;
	}

	public void setMoveButtonD(String moveButtonD) {
		this.moveButtonD = moveButtonD;
		activateMoveD();
	}

	public String getMoveHintD() {
		return moveHintD;
	}

	public void setMoveHintD(String moveHintD) {
		this.moveHintD = moveHintD;
		activateMoveD();
	}

	public void modifyMoveBonusD(int moveBonusD) {
		this.moveBonusD += moveBonusD;
	}

	public int getMoveBonusD() {
		return moveBonusD;
	}

	public boolean showMoveA()
	{
		return moveA;
	}
	public boolean showMoveB()
	{
		return moveB;
	}
	public boolean showMoveC()
	{
		return moveC;
	}
	public boolean showMoveD()
	{
		return moveD;
	}
	
	/**
	 * Each base move returns a new empty result. The local variable hides the shared result field,
	 * which stays unchanged.
	 */
	public EncounterResultModel doMoveA() {
		EncounterResultModel result = new EncounterResultModel();
		return result;
	}
	public EncounterResultModel doMoveB() {
		EncounterResultModel result = new EncounterResultModel();
		return result;
	}
	public EncounterResultModel doMoveC() {
		EncounterResultModel result = new EncounterResultModel();
		return result;
	}
	public EncounterResultModel doMoveD() {
		EncounterResultModel result = new EncounterResultModel();
		return result;
	}
	
	public String getNoticeHintA() {
		return noticeHintA;
	}

	public String getNoticeHintB() {
		return noticeHintB;
	}

	public String getNoticeReasonA() {
		return noticeReasonA;
	}

	public String getNoticeReasonB() {
		return noticeReasonB;
	}

	public void setNoticeHintA(String noticeHintA) {
		this.noticeHintA = noticeHintA;
	}

	public void setNoticeHintB(String noticeHintB) {
		this.noticeHintB = noticeHintB;
	}
	
	public void setNoticeReasonA(String noticeReasonA) {
		this.noticeReasonA = noticeReasonA;
	}

	public void setNoticeReasonB(String noticeReasonB) {
		this.noticeReasonB = noticeReasonB;
	}

	
	/**
	 * Notices are never shown by the base class, whatever hints or reasons have been set.
	 */
	public boolean showNoticeA() {
		boolean bval=false;
		return bval;
	}
	public boolean showNoticeB() {
		boolean bval=false;
		return bval;
	}
	/**
	 * Records in the result whose skill was used and its value, then returns the raw skill. An
	 * unknown skill id gives 0.
	 */
	public int assistBestSkill(int skillId)
	{
		result.saveAssistWasMade=true; 
		
		result.saveAssistName=	mCharacter.DisplayName;
		result.saveSkillAssist = skillId;		
		int v=0;
		v=getSkill(mCharacter, skillId);
		result.saveSkillAssistValue = v;
		return v;
	}
	
	/**
	 * 10 is taken off the chance, with a floor of 10, and the remainder is divided by 10 with
	 * integer division. The roll of 0 to 8 passes if it falls below that tenth. For chance 75: 75
	 * becomes 65, 65/10 is 6, so 6 of 9 rolls pass. For 10 or less the tenth is 1, so 1 in 9
	 * passes. For 100 or more every roll passes.
	 */
	public boolean testRandomPercentage(int chance)
	{
		boolean bval =false;
		int reroll = chance;
		if(reroll > 10)
			chance -= 10;
		else
			chance = 10;
		if (MathUtil.RND.nextInt(9) < (chance/10))
		{
			bval = true;
		}

		return bval;
	}
	
	/**
	 * The roll has skill + attribute + bonus + modTest faces and passes at 8 or more. The target
	 * drops to 4 if either the skill or the attribute is 0. With skill 3, attribute 4, bonus 0 and
	 * mod 2 there are 9 faces, so only a roll of 8 passes. If the faces total 0 or less, nextInt
	 * throws IllegalArgumentException.
	 */
	public boolean testAttributeSkill(int attrId, int skillId, int minTest, int modTest)
	{
		boolean b = true;
		int v=0; int a=0;
		// Marks a save as attempted and failed first. Success is set only after the roll passes.
		result.saveWasMade=true; result.saveWasSuccess=false;
		
		
		result.saveName=	mCharacter.DisplayName;
		result.saveAttribute = attrId;
		result.saveSkill = skillId;
		
		v=getAttribute(mCharacter,attrId);
		a=getSkill(mCharacter, skillId);
		result.saveAttributeValue=v; result.saveSkillValue=a;
		
		// Determine where to set the level to test against
		int level=8;
		
		// Decide the dice roll total
		int dicefaces = a + v + this.bonus + modTest;
				
		if(a==0 || v==0)
			level = (level/2);// easier target when skill or attribute is zero
		int rv = MathUtil.RND.nextInt(dicefaces);
		if(rv >= level)
		{
			result.saveWasSuccess=true;
		}
		else
		{
			b = false;
		}

		return b;
	}

	
	/**
	 * Item checks are stubs here: they report no item, a cost of 0, and using an item does
	 * nothing.
	 */
	public boolean testItemByAction(int skillId)
	{
		boolean b = false;
		return b;
	}
	
	public int testItemCheapestByAction(int skillId)
	{
		return 0;
	}
	
	public void useItemByAction(int skillId)
	{ 
		
	}

	public void useItemCheapestByAction(int skillId)
	{
		
	}

	/**
	 * Maps skill ids: 1 Explorer, 2 Pilot, 3 Negotiate, 4 Tactics, 5 Stealth, 6 Warrior, 7
	 * Intimidate. Any other id gives 0.
	 */
	private int getSkill(GameCharacterModel g, int skillId)
	{
		int v=0;
		if(skillId==4) { v=g.Tactics; }
		else if(skillId==6) { v=g.Warrior; }
		else if(skillId==1) { v=g.Explorer; } 
		else if(skillId==3) { v=g.Negotiate; }
		else if(skillId==7) { v=g.Intimidate; }
		else if(skillId==5) { v=g.Stealth; }
		else if(skillId==2) { v=g.Pilot; }
		
		return v;
		
	}
		
	/**
	 * Maps attribute ids: 1 Charisma, 2 Wisdom, 3 Quickness, 4 Strength. Any other id gives 0.
	 */
	private int getAttribute(GameCharacterModel g, int attrId)
	{
		int v=0;
		if(attrId==4) { v=g.Strength; }
		else if(attrId==3) { v=g.Quickness; }
		else if(attrId==2) { v=g.Wisdom; } 
		else if(attrId==1) { v=g.Charisma; }
		
		return v;
		
	}
	
}
