INSERT INTO mc_bucket VALUES ('b1', 'ENTERPRISE_PLUS', 'CVXUF6cKBg1sMWit3S8XbQ==', 'flaQgMN4nwvJz4BN+8t4Zg==', NULL),
    ('b2', 'PRO', '2lBw7av8eYODYOpYxoQyMw==', 'hc6PfcAyPylVRBqCaiHI7g==', NULL),
    ('b3', 'ENTERPRISE_PLUS', 'FF9Wxc8RhV5uUTcJS6yP+Q==', 'hc6PfcAyPylVRBqCaiHI7g==', 'b1');
INSERT INTO mc_jpd VALUES ('j1', 1), ('j2', 0);
INSERT INTO mc_jpd_version VALUES ('j1', '7.71.3');
INSERT INTO mc_service VALUES ('j1', 'ARTIFACTORY'), ('j1', 'XRAY');
INSERT INTO mc_jpd_license VALUES ('j1', 'ENTERPRISE_PLUS');
INSERT INTO mc_jpd_lifecycle_link VALUES ('j1', 'COLD');
