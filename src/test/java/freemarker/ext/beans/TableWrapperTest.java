/*
 * Checks that templates rendered through TableWrapper list tables and row collections in order,
 * read bean properties, fall back to the table for an unknown key, and reach tables nested in
 * maps.
 */
package freemarker.ext.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import tgtools.data.DataTable;

public class TableWrapperTest {
	/**
	 * A fresh Configuration per call keeps tests independent; the StringWriter lets output be
	 * compared as one string.
	 */
	private static String render(String source, Map model) throws Exception {
		Configuration cfg = new Configuration();
		cfg.setObjectWrapper(new TableWrapper());
		StringWriter out = new StringWriter();
		new Template("t", new StringReader(source), cfg).process(model, out);
		return out.toString();
	}

	private static DataTable table(Object[] rows) {
		DataTable table = new DataTable();
		for (int i = 0; i < rows.length; i++) {
			table.getRows().add(rows[i]);
		}
		return table;
	}

	@Test
	public void listsTableRowsInOrder() throws Exception {
		Map model = new HashMap();
		model.put("table", table(new Object[] { "a", "b", "c" }));
		assertEquals("a,b,c,", render("<#list table as row>${row},</#list>", model));
	}

	@Test
	public void listsRowCollection() throws Exception {
		Map model = new HashMap();
		model.put("rows", table(new Object[] { "x", "y" }).getRows());
		assertEquals("x,y,", render("<#list rows as row>${row},</#list>", model));
	}

	@Test
	public void readsBeanPropertyAndReturnsTableForUnknownKey() throws Exception {
		Map model = new HashMap();
		model.put("table", table(new Object[] { "a", "b" }));
		// table.rows reads getRows and table.nosuch falls back to the table itself, so each list
		// prints ab.
		assertEquals("ab|ab", render("<#list table.rows as row>${row}</#list>|"
				+ "<#list table.nosuch as row>${row}</#list>", model));
	}

	@Test
	public void wrapsTablesInMapsAndLeavesOtherValuesToMapModel() throws Exception {
		Map row = new HashMap();
		row.put("name", "n1");
		Map data = new HashMap();
		data.put("t", table(new Object[] { row }));
		data.put("r", table(new Object[] { "r1" }).getRows());
		Map model = new HashMap();
		model.put("title", "T");
		model.put("data", data);
		// Expected T:n1:r1: title is a plain string, data.t yields the row map whose name is n1,
		// and data.r lists its single row r1.
		assertEquals("T:n1:r1", render("${title}<#list data.t as row>:${row.name}</#list>"
				+ "<#list data.r as row>:${row}</#list>", model));
		// Wrapping the map directly proves a row collection held as a map value comes back as a
		// DataTableModel.
		assertTrue(((DataTableMapModel) new TableWrapper().wrap(data)).get("r")
				instanceof DataTableModel);
	}
}
