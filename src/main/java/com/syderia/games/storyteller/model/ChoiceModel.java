package com.syderia.games.storyteller.model;

/**
 * A two-option question: id, group, priority, the two options, image, question text, the two
 * option texts, the action id and eight action parameters.
 */
public class ChoiceModel {

	public int id;
	public int group;
	public int priority;
	public int option1;
	public int option2;
	public int image;
	public int question;
	public int option1Text;
	public int option2Text;
	public int actionId;
	public int[] params;

	public ChoiceModel(int id, int group, int priority, int option1, int option2, int image,
			int question, int option1Text, int option2Text, int actionId, int p1, int p2, int p3,
			int p4, int p5, int p6, int p7, int p8) {
		this.id = id;
		this.group = group;
		this.priority = priority;
		this.option1 = option1;
		this.option2 = option2;
		this.image = image;
		this.question = question;
		this.option1Text = option1Text;
		this.option2Text = option2Text;
		this.actionId = actionId;
		this.params = new int[] { p1, p2, p3, p4, p5, p6, p7, p8 };
	}
}
