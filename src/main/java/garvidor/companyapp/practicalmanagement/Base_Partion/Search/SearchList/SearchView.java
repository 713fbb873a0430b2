/*
 * Callbacks that SearchPresenter uses to report one search request: its wait state, the result, a
 * transport failure, or a non-200 server response.
 */
package garvidor.companyapp.practicalmanagement.Base_Partion.Search.SearchList;

import garvidor.companyapp.practicalmanagement.Base_Partion.Search.model.Ser_Search;

public interface SearchView {
    void ShowWait();

    void RemoveWait();

    void Response(Ser_Search body);

    void OnFailure(String localizedMessage);

    void OnServerFailur(Ser_Search body);

}
