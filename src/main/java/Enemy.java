/**
 * Plain mutable record for one game object, used for both enemies and missiles: position, size,
 * type, hit points, mode, scratch values, and a 16-by-2 circle_point table.
 */
class Enemy {
	public int x_point;
	public int y_point;
	public short type;
	public byte width;
	public byte height;
	public short hp;
	public byte mode;
	public int fire;
	public byte shoot_limit;
	public short pk;
	public short dx;
	public short dy;
	public short temp1;
	public short temp2;
	public short temp3;
	public short bomb1_x;
	public short bomb1_y;
	public short bomb2_x;
	public short bomb2_y;
	public short bomb3_x;
	public short bomb3_y;
	public short[][] circle_point;
	
	public Enemy() {
		circle_point = new short[16][2];
	}
}
