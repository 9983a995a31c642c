/*
 * Looks up SalaData records through the CSH factory, either by exact numeric code or by
 * description text, and publishes them as a Datatable under "LovList". The OrderByClause is built
 * from the sort indicators and paging attributes. It drives the description queries and later the
 * page total. Search text and a Pager module are written to the config output after the table.
 */
package config.csh;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.csh.dao.CSHFactoryHome;
import model.csh.dao.SalaData;

import tasks.DIFRequest;
import tasks.config.ConfigWrapperException;
import tasks.config.LOVConfig;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.sql.OrderByClause;

public class SalaLovConfig extends LOVConfig {
	
	public void list() throws ConfigWrapperException {
		
		DIFRequest request = getContext().getDIFRequest();

		
		String pageCounter = (String)request.getAttribute("LovList_pageCounter");
		String numRowsPages = (String)request.getAttribute("MAX_NUM_ROWS");
		
		String formCodigo = (String)request.getAttribute("LovList_FORM_codigo");

		String formCodigoInd = (String)request.getAttribute("LovList_FORM_IND_codigo");
		
		String formDescricao = (String)request.getAttribute("LovList_FORM_descricao");
		
		String formDescricaoInd = (String)request.getAttribute("LovList_FORM_IND_descricao");
		
		
		
		String codigo = (String)request.getAttribute("codigo");
		String descricao = (String)request.getAttribute("descricao");
		
		try{

		
			List<SalaData> salas = null;
		
			long resultCount = 0;
		
			// build sort data
			OrderByClause orderBy = CSHFactoryHome.getFactory().getNewOrderByClause(1);
			// The description sort wins over the code sort when both indicators are non-empty.
			if ( formDescricaoInd != null && formDescricaoInd.length() > 0 ) {
				orderBy.addProperty("DsSala", formDescricao);
			} else if ( formCodigoInd != null && formCodigoInd.length() > 0 ) {
				orderBy.addProperty("CdSala", formCodigo);
			}
			
			orderBy.setNumPages(pageCounter);
			orderBy.setRowsPerPage(numRowsPages);
			
			
			// Nothing is looked up unless the codigo attribute is present. When it is null, salas
			// stays null, no LovList is published, and the pager reports a total computed from a
			// count of 0.
			if ( codigo != null) {
				if ( codigo.length() > 0) {
					
					salas = new ArrayList<SalaData>();					
					// new Integer throws NumberFormatException on non-numeric text, which is not
					// caught here. A code with no match gives an empty list with count 0.
					SalaData sala = CSHFactoryHome.getFactory().getSala(new Integer(codigo));					
					if (sala!=null){
						salas.add(sala);
						resultCount = 1;
					}
					
				} else if (descricao != null && descricao.length() > 0){
					salas = CSHFactoryHome.getFactory().getSalas(descricao,orderBy);
					resultCount = CSHFactoryHome.getFactory().countSalas(descricao);
				} else {
					// An empty codigo with no description passes null as the description filter to
					// both the list and the count.
					salas = CSHFactoryHome.getFactory().getSalas(null,orderBy);
					resultCount = CSHFactoryHome.getFactory().countSalas(null);
				}
			}
		
		
			if(salas != null){
				
						// The description header key is stage times 100 plus 1; for example, stage
						// 4 gives 401.
						int cfg = request.getStage().shortValue() * 100;
						
						Datatable datatable = new Datatable();
						datatable.setTotalPages(orderBy.getPagerQuery().getTotalPages(resultCount));
						
						// add fixed headers
						datatable.addHeader("codigo",new Integer(13),true);
						datatable.addHeader("descricao",new Integer(cfg+1),true);
												
						
						for (SalaData sala : salas) {

							// add row and columns
							datatable.startRow(sala.getCdSala());
							datatable.addAttributeToRow("descricao",sala.getDsSala());							
							datatable.addColumn("codigo",false,sala.getCdSala(),null);
							datatable.addColumn("descricao",true,sala.getDsSala(),null);
							
						}
						
						getContext().putResponse("LovList",datatable);
			}
			
			
			// The raw codigo and descricao are saved as search data, including null or empty
			// values.
			getConfigOutput().addSearchDataList(codigo,descricao);
			
			getConfigOutput().createModule("Pager");
			getConfigOutput().createRow("attributes");
			getConfigOutput().createAttribute("pageCounter", (orderBy==null?"0":String.valueOf(orderBy.getNumPages())));
			getConfigOutput().createAttribute("TotalPags", (orderBy==null?"0":String.valueOf((orderBy.getPagerQuery().getTotalPages(resultCount)))));			
			
			
			
		
		}catch(SQLException e){
			// On SQLException the search data and pager output are skipped and the host is told.
			throw new ConfigWrapperException("Erro no metodo list().", e);
		}
	
		
	}
	
	
}
