package com.branebex.weig.entlty;

/**
 * One class row of the share filter: its name, whether it is checked, and its text colour.
 */
public class Type {
	private String typeName;
	private boolean checked;
	private String color; //"#000000"或"#ff0000"

	public Type(String typeName, boolean checked, String color) {
		this.typeName = typeName;
		this.checked = checked;
		this.color = color;
	}
	public String getTypeName() {
		return typeName;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
}
