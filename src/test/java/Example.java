/*
 * Builds a table with one row per command-line argument and renders it through a template that
 * prints each row on its own line to standard output.
 */
import freemarker.ext.beans.TableWrapper;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import tgtools.data.DataTable;

/**
 * Lists a table with one row for each command-line argument, one line a row.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		DataTable table = new DataTable();
		for (int i = 0; i < args.length; i++) {
			table.getRows().add(args[i]);
		}
		Map model = new HashMap();
		model.put("table", table);
		Configuration cfg = new Configuration();
		cfg.setObjectWrapper(new TableWrapper());
		Writer out = new OutputStreamWriter(System.out);
		new Template("example", new StringReader("<#list table as row>${row}\n</#list>"), cfg)
				.process(model, out);
		// Flushing rather than closing pushes the buffered text out while leaving System.out open.
		out.flush();
	}
}
