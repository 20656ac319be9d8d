/*
 * Presents a table or row collection to templates as a collection of rows that can be iterated.
 * Keys known to the introspected class resolve as bean properties, and every other key returns the
 * same model. Values are wrapped through the outer identity of the TableWrapper and unwrapped
 * through the TableWrapper itself.
 */
package freemarker.ext.beans;

import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateModelIterator;

import java.util.Collection;

import tgtools.data.DataRowCollection;
import tgtools.data.DataTable;

public class DataTableModel extends StringModel implements
		TemplateCollectionModel {
	public DataTableModel(Object object, TableWrapper wrapper) {
		super(object, wrapper);
		// Kept as a TableWrapper so that wrap and unwrap can call its methods.
		m_wrapper = wrapper;
	}

	public static final ModelFactory FACTORY = new ModelFactory() {
		public TemplateModel create(Object object, ObjectWrapper wrapper) {
			return new DataTableModel(object, (TableWrapper) wrapper);
		}
	};

	private TableWrapper m_wrapper;

	protected TemplateModel wrap(Object obj) throws TemplateModelException {
		return m_wrapper.getOuterIdentity().wrap(obj);
	}

	protected Object unwrap(TemplateModel model) throws TemplateModelException {
		return m_wrapper.unwrap(model);
	}

	public TemplateModel get(String key) throws TemplateModelException {
		// Unknown keys resolve to the model itself
		if (wrapper.getClassKeyMap(object.getClass()).containsKey(key)) {
			return super.get(key);
		} else {
			return this;
		}
	}

	/**
	 * Each call starts a new iterator, so the rows can be listed more than once.
	 */
	public TemplateModelIterator iterator() {
		if (object instanceof DataRowCollection) {
			return new IteratorModel(((Collection) object).iterator(), wrapper);
		} else {
			return new IteratorModel(((Collection) ((DataTable) object)
					.getRows()).iterator(), wrapper);
		}
	}
}
