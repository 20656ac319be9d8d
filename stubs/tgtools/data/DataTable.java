// Stand-in for the outside tgtools library: a table that holds its rows.
package tgtools.data;

public class DataTable {
	private DataRowCollection m_rows = new DataRowCollection();

	public DataRowCollection getRows() {
		return m_rows;
	}
}
