/*
 * Looks up TurmaUnicaData records through the CSE factory and publishes them as a Datatable under
 * "LovList". The filter is the cdLectivo, cdInstituic and optional cdDocente request attributes
 * plus two description texts. The OrderByClause carries sort and page window for the list query,
 * and a separate count over the same filter feeds the page total. Filter parameters, search text
 * and a Pager module go to the config output.
 */
package config.cse;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.TurmaUnicaData;

import tasks.DIFRequest;
import tasks.config.ConfigWrapperException;
import tasks.config.LOVConfig;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.sql.OrderByClause;

public class TurmaUnicaCursoLovConfig extends LOVConfig {

	public void list() throws ConfigWrapperException {

		DIFRequest request = getContext().getDIFRequest();


		// Form params
		String pageCounter = (String) request
				.getAttribute("LovList_pageCounter");
		String numRowsPages = (String) request.getAttribute("MAX_NUM_ROWS");

		String formDescTurma = (String) request
				.getAttribute("LovList_FORM_descTurma");
		String formDescTurmaInd = (String) request
				.getAttribute("LovList_FORM_IND_descTurma");
		String formDescCurso = (String) request
				.getAttribute("LovList_FORM_descCurso");
		String formDescCursoInd = (String) request
				.getAttribute("LovList_FORM_IND_descCurso");

		// The generic "codigo" and "descricao" search fields are used here as course and class
		// description filters, not as codes.
		String descCurso = (String) request.getAttribute("codigo");
		String descTurma = (String) request.getAttribute("descricao");

		String anoLectivo = (String) request.getAttribute("cdLectivo");
		String codInstituicao = (String) request.getAttribute("cdInstituic");
		String codDocente = (String) request.getAttribute("cdDocente");

		// An empty cdDocente becomes null, so both the query and the saved parameter receive null
		// instead of an empty string.
		codDocente = (((codDocente != null) && (!codDocente.equals(""))) ? codDocente
				: null);


		try{

			List<TurmaUnicaData> turmas = null;
			
			long resultCount = 0;
			
			
			// build sort data
			OrderByClause orderBy = CSEFactoryHome.getFactory().getNewOrderByClause(1);
			// The course name sort wins over the class description sort when both indicators are
			// non-empty.
			if ( formDescCursoInd != null && formDescCursoInd.length() > 0 ) {
				orderBy.addProperty("NmCurso", formDescCurso);
			} else if ( formDescTurmaInd != null && formDescTurmaInd.length() > 0 ) {
				orderBy.addProperty("DescTurmaUnica", formDescTurma);
			}
			
			
			orderBy.setNumPages(pageCounter);
			orderBy.setRowsPerPage(numRowsPages);			
			
			
			

			// Both values must be non-null, though empty strings pass. If either is null, no query
			// runs: turmas stays null, resultCount stays 0 and no LovList is published, while
			// parameters and pager are still written.
			if ((anoLectivo != null) && (codInstituicao != null)) {			
		
				turmas = CSEFactoryHome.getFactory().getTurmasUnicas(
						anoLectivo, codInstituicao, codDocente, descCurso,
						descTurma,orderBy);
				resultCount = CSEFactoryHome.getFactory().countNumOfTurmasUnicas(anoLectivo, codInstituicao, codDocente, descCurso, descTurma);
			}

			
			// Header keys derive from stage times 100. With stage 2 they are 200 for
			// codTurmaUnica, 202 for descTurma and 201 for descCurso.
			int cfg = request.getStage().shortValue() * 100;

			Datatable datatable = new Datatable();
			datatable.setTotalPages(orderBy.getPagerQuery().getTotalPages(resultCount));

			// add fixed headers
			datatable.addHeader("codTurmaUnica", new Integer(cfg),true);
			datatable.addHeader("descTurma", new Integer(cfg + 2),true);
			datatable.addHeader("descCurso", new Integer(cfg + 1),true);

		
			if (turmas != null){
				Iterator<TurmaUnicaData> iterator = turmas.iterator();
				

				
				TurmaUnicaData turmaUnica = null;
				while (iterator.hasNext()) {
	                       
					turmaUnica = iterator.next();
	                 
					// Rows are keyed by the single-class code, which is also the only column added
					// with true as its second argument.
					datatable.startRow(turmaUnica.getTurmaUnica());
	                 
					datatable.addColumn("codTurmaUnica", true, turmaUnica
	                                       .getTurmaUnica(), null);
					datatable.addColumn("descTurma", false, turmaUnica
										   .getDescTurmaUnica(), null);
					datatable.addColumn("descCurso", false, turmaUnica
										   .getNmCurso(), null);
										   // to keep in attributes
	                 
					datatable.addAttributeToRow("descTurma", turmaUnica
	                      .getDescTurmaUnica());
					datatable.addAttributeToRow("descCurso", turmaUnica
										   .getNmCurso());
					// cdCursoTurma is stored only as a row attribute, with no matching column or
					// header.
					datatable.addAttributeToRow("cdCursoTurma", turmaUnica.getCodCurso());
	                 
				}
	                
				getContext().putResponse("LovList",datatable);	
			}

			// Relevant parameters to save
			getConfigOutput().addParameterList("cdLectivo", anoLectivo);
			getConfigOutput().addParameterList("cdInstituic", codInstituicao);
			getConfigOutput().addParameterList("cdDocente", codDocente);

			getConfigOutput().addSearchDataList(descCurso, descTurma);

			getConfigOutput().createModule("Pager");
			getConfigOutput().createRow("attributes");
			getConfigOutput().createAttribute("pageCounter", (orderBy==null?"0":String.valueOf(orderBy.getNumPages())));
			getConfigOutput().createAttribute("TotalPags", (orderBy==null?"0":String.valueOf((orderBy.getPagerQuery().getTotalPages(resultCount)))));			
			
			
		}catch(SQLException e){
			// On SQLException the remaining output, including saved parameters and pager, is
			// skipped and the host is told.
			throw new ConfigWrapperException("Erro no metodo list().", e);
		}


	}
	
}
