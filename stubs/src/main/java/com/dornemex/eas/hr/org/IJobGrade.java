// Host stand-in: the local interface of a job grade.
package com.dornemex.eas.hr.org;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

public interface IJobGrade extends IDataBase
{
    JobGradeInfo getJobGradeInfo(IObjectPK pk) throws BOSException, EASBizException;
}
